/*
 * Shows a two-column grid of goods for one class id, requesting 10 per page, with both
 * pull-to-refresh and load-more. initData sends the request for the current page. On success the
 * page counter advances, and the returned list replaces the adapter's data when a refresh started
 * the request, or is appended to it otherwise. The refreshing flag carries that choice from the
 * gesture to the response callback. The first page is requested once, from onLazyLoad.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.fragment.LazyLoadFragment;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.GoodDetailAdapter;
import meldaria.aye_aye_paste_android.circle.bean.YsGoodList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.logger.DevLogger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 子页面 商品列表
 */


public class YSGoodListFragment extends LazyLoadFragment {

    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private GoodDetailAdapter adapter;
    private String classId;
    private int page = 1;
    private List<YsGoodList.DataBean.ListBean> goods = new ArrayList<>();
    Unbinder unbinder;
    private boolean refreshing = false;
    private YsGoodList.DataBean data;
    /**
     * Set to false after the first lazy load and never reset on this instance, so after that only
     * the gestures fetch data.
     */
    private boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        // classId is read from the arguments when the layout id is requested; the arguments must
        // exist and hold it before any request is sent.
        classId = getArguments().getString("classId");
        return R.layout.fragment_ysgoodlist;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    @Override
    protected void onLazyLoad() {
        if (firstLoad){
            initData();
            firstLoad = false;
        }
    }

    private void initView() {
        GridLayoutManager lm = new GridLayoutManager(getActivity(), 2);
        mRecylerview.setLayoutManager(lm);
        adapter = new GoodDetailAdapter(getActivity(), goods, getArguments().getString("first_kind_name"), getArguments().getString("second_kind_name"));
        mRecylerview.setAdapter(adapter);
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                // Example: after three pages have loaded, page is 4; a refresh sets it to 1 and a
                // successful response moves it to 2.
                page = 1;
                initData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    private void initData() {
        HttpRequest.send(ApiRequests.getClassStudentPage(classId, page, 10), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                Gson gson = new Gson();
                // The body is parsed into YsGoodList before its result code is checked; data is
                // only read when the code reports success.
                YsGoodList goodList = gson.fromJson(response, YsGoodList.class);
                ResultCode rc = ResultCode.getResultCode(response);
                if (rc.isSuccess()) {
                    page++;
                    data = goodList.data;
                    List<YsGoodList.DataBean.ListBean> list = data.list;
                    if (refreshing) {
                        adapter.setData(list);
                        refreshing = false;
                        if (mRefresh != null) {
                            mRefresh.finishRefresh();
                            // Load-more is turned back on because an earlier last page may have
                            // switched it off.
                            mRefresh.setLoadmoreFinished(false);
                        }
                    } else {
                        adapter.addData(list);
                    }
                    // The items are already in the adapter, and with the view unbound there is no
                    // layout left to update.
                    if (mRefresh == null) {
                        return;
                    }
                    // The last page turns load-more off; otherwise the spinner just stops and the
                    // next gesture asks for the advanced page.
                    if (data.isLastPage) {
                        mRefresh.setLoadmoreFinished(true);
                    } else {
                        mRefresh.finishLoadmore();
                    }
                } else if (mRefresh != null) {
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadmore();
                }
                DevLogger.e(exception.toString());
            }
        });
    }
}
