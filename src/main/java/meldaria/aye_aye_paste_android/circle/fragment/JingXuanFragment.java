/*
 * Shows a list of featured items fetched with a POST to the paged-items API, ten per page, with
 * load-more only. onCreate caches the user id. onViewCreated binds the views and calls initView,
 * which resets the paging state and wires the adapter and the load-more listener. onLazyLoad
 * fetches page 1 while firstLoad is true, and loadPage replaces or appends the adapter data and
 * advances page.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.fragment.LazyLoadFragment;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.BaikeChoiceAdapter;
import meldaria.aye_aye_paste_android.circle.bean.BaikeChoiceBean;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

/**
 * 精选
 */

public class JingXuanFragment extends LazyLoadFragment {

    private static final String TAG = "JingXuanFragment";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    Unbinder unbinder;
    /**
     * Stays true until a response with code 1 and non-null data arrives, so a failed first load
     * lets onLazyLoad try again.
     */
    private boolean firstLoad = true;
    /**
     * The next page to request. Refresh is disabled, so it only grows until the view is recreated.
     */
    private int page = 1;
    /**
     * Read once in onCreate from the login manager's current login bean.
     */
    private String userId;
    private BaikeChoiceAdapter adapter;
    /**
     * Holds the first page's list that was passed to adapter.setData.
     */
    private List<BaikeChoiceBean.DataBean> data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jingxuan;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind sets mRefresh to null, which loadPage checks to skip callbacks that arrive late.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    @Override
    protected void onLazyLoad() {
        if (firstLoad) {
            // Always requests "1", matching the page reset done in initView.
            loadPage("1");
        }
    }


    private void loadPage(String nextPage) {
        // Arguments are the page size "10" followed by the page number.
        HttpRequest.post(ApiRequests.getPagedItems("10", nextPage).tag(TAG), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                // A null mRefresh means the view is gone, so the whole response is dropped.
                if (mRefresh != null) {
                    BaikeChoiceBean baikeChoiceBean = new Gson().fromJson(result, BaikeChoiceBean.class);
                    // Code 1 marks success; any other code shows the server message in a toast.
                    if (1 == baikeChoiceBean.getCode()) {
                        List<BaikeChoiceBean.DataBean> data = baikeChoiceBean.getData();
                        if (data != null) {
                            firstLoad = false;
                            // Page 1 replaces the adapter data, and later pages append to it.
                            if (page == 1) {
                                JingXuanFragment.this.data = data;
                                adapter.setData(JingXuanFragment.this.data);
                            } else {
                                adapter.addData(data);
                            }
                            // A short page ends paging: 7 items turns load-more off, while exactly
                            // 10 leaves it on for the next request.
                            if (data.size() < 10) {
                                mRefresh.setLoadmoreFinished(true);
                            } else {
                                mRefresh.finishLoadmore();
                            }
                            //自增页数
                            page++;
                        }
                    } else {
                        // page is not advanced here, so the next load-more asks for the same page
                        // again.
                        ToastUtils.showShort(getActivity(), baikeChoiceBean.getMsg());
                    }
                    // Runs on every parsed response, including null data and error codes, so the
                    // load-more spinner always stops.
                    mRefresh.finishLoadmore();
                }
            }
        });
    }

    private void initView() {
        adapter = new BaikeChoiceAdapter(getActivity());
        // A new adapter starts empty, so loading starts again from the first page.
        page = 1;
        firstLoad = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setAdapter(adapter);

        // Only load more is enabled, so page goes back to 1 only when the view is recreated.
        mRefresh.setEnableRefresh(false);
        // Sends the current page as a string; loadPage increments page only after a successful
        // response.
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //加载更多
                loadPage(page + "");
            }
        });
    }
}
