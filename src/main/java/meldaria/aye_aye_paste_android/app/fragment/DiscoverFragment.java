/*
 * Shows discover entries in a RecyclerView inside a pull-to-refresh layout, with an empty-state
 * footer. onViewCreated binds the views, builds the adapter and sets the refresh listener;
 * onLazyLoad then starts the first request. handleResult receives every outcome: it finishes the
 * refresh, passes entries filtered against the installed app version to the adapter, and toggles
 * the empty text. Two flags share state across these calls: needsLoad stops lazy loads after the
 * first success, and refreshed keeps pull-to-refresh from requesting until one response has been
 * handled. onDestroyView cancels pending requests by tag and releases the bindings.
 */
package meldaria.aye_aye_paste_android.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.adapter.DiscoverAdapter;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.DiscoverHoneBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.common.DevConvertUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * detail: 发现专栏
 */
public class DiscoverFragment
extends LazyLoadFragment {
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.fd_rv)
    RecyclerView mFdRv;
    @BindView(R.id.fd_srl)
    SmartRefreshLayout mFdSrl;
    Unbinder unbinder;
    private DiscoverAdapter adapter;
    private Context context;
    private View emptyView;
    private TextView emptyTextView;
    /**
     * Stays true until a response with a success code arrives; after that, onLazyLoad no longer
     * sends requests.
     */
    private boolean needsLoad = true;
    /**
     * Set in handleResult while the refresh layout is still bound; until then, pull gestures start
     * no request.
     */
    private boolean refreshed = false;

    private void setData(List<DiscoverHoneBean.DataBean> discoverInfoList) {
        List<DiscoverHoneBean.DataBean> new_discoverInfoList = filterByVersion(discoverInfoList);
        adapter.setNewData(new_discoverInfoList);
    }

    /**
     * Drops entries that need a newer app. Dots are removed from the version name and the rest is
     * read as an int, so 2.1.0 becomes 210, and an entry stays only if its versionNumber is at
     * most 210. Order is kept, and a new list is returned.
     */
    private List<DiscoverHoneBean.DataBean> filterByVersion(List<DiscoverHoneBean.DataBean> discoverInfoList) {
        String versionNumber = dev.utils.app.AppVersionUtils.getAppVersionName();
        versionNumber = versionNumber.replace(".", "");
        int version = DevConvertUtils.toInt(versionNumber);
        List<DiscoverHoneBean.DataBean> new_discoverInfoList = new ArrayList<>();
        int size = discoverInfoList.size();
        for (int i = 0; i < size; i++) {
            if (version >= discoverInfoList.get(i).versionNumber) {
                new_discoverInfoList.add(discoverInfoList.get(i));
            }
        }

        return new_discoverInfoList;
    }

    private void initData() {
        // Every outcome reaches handleResult, so the refresh stops and the empty text updates.
        // Failures pass null, which keeps the rows already shown. Only a success code clears
        // needsLoad and parses the whole response into DiscoverHoneBean. The tag matches the one
        // cancelled in onDestroyView.
        HttpRequest.request(ApiRequests.getUserInfoById(DevConvertUtils.toInt(UserLoginManager.INSTANCE.loginBean.getUserID())).setTag("LazyLoadFragment"), (AbsCallback<String>) new AbsCallback<String>(){

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                handleResult(null);
            }

            @Override
            public void onNetWorkError(HttpRequest2 request) {
                super.onNetWorkError(request);
                handleResult(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    needsLoad = false;
                    DiscoverHoneBean discoverInfoBean = new Gson().fromJson(result, DiscoverHoneBean.class);
                    handleResult(discoverInfoBean);
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                    handleResult(null);
                }
            }
        });
    }

    private void initListener() {
        // Only pull-down refresh is offered; there is no paging.
        mFdSrl.setEnableLoadmore(false);
        mFdSrl.setOnRefreshListener((OnRefreshListener)new OnRefreshListener(){

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (refreshed) {
                    initData();
                }
            }
        });
    }

    private void initView() {
        // The empty view is a footer, so it always sits after any rows, and handleResult only
        // toggles the visibility of its text. Nested scrolling is off for the list.
        this.emptyView = UiUtils.inflate(R.layout.fv_discover_empty);
        this.emptyTextView = (TextView)this.emptyView.findViewById(R.id.fd_empty_tv);
        this.adapter = new DiscoverAdapter(BaseApplication.currentActivity);
        this.mFdRv.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(this.context));
        this.mFdRv.setAdapter((RecyclerView.Adapter)this.adapter);
        this.mFdRv.setNestedScrollingEnabled(false);
        this.adapter.addFooterView(this.emptyView);
    }

    /**
     * mFdSrl is checked because unbind sets it to null. A null bean or null data leaves the
     * adapter's rows as they were. The empty text is shown only when the adapter ends with zero
     * rows.
     */
    private void handleResult(DiscoverHoneBean discoverInfoBean) {
        if (this.mFdSrl != null) {
            this.refreshed = true;
            this.mFdSrl.finishRefresh();
        }
        if (discoverInfoBean != null && discoverInfoBean.data != null) {
            this.setData(discoverInfoBean.data);
        }
        if (this.adapter.getData().size() > 0) {
            if (this.emptyTextView != null) {
                this.emptyTextView.setVisibility(View.GONE);
            }
        } else if (this.emptyTextView != null) {
            this.emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context cxt) {
        super.onAttach(cxt);
        // Kept for the layout manager created in initView, which runs after attach.
        this.context = cxt;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels by the tag initData sets, before the bound views are cleared.
        HttpRequest.cancel("LazyLoadFragment");
        this.unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initView and initListener, which use the bound fields.
        this.unbinder = ButterKnife.bind((Object)this, view);
        this.initView();
        this.initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void onLazyLoad() {
        // Repeated lazy loads send no request once a load has succeeded.
        if (this.needsLoad) {
            this.initData();
        }
    }

}
