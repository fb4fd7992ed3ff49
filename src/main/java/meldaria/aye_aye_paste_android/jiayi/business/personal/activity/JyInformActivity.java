/*
 * Lists notifications in a pull-to-refresh view and asks JyInformPresenter for them on start, on
 * pull-down and on load-more. The first load, refresh and the empty and error retries use
 * reqData(true), while load-more uses reqData(false). The presenter answers through
 * setInformListData, finishRefresh and LoadMore. The adapter is created on the first result and
 * given new data afterwards, and it reports reads back through onRead, which posts the
 * notification id over the jiayi Retrofit service.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyInformAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.InformList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyInformContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyInformPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Acts as its own refresh and load-more listener and as the adapter's read callback.
 */
public class JyInformActivity extends JiaYiBaseActivity<JyInformPresenter> implements JyInformContract.View, OnRefreshListener, OnRefreshLoadmoreListener, JyInformAdapter.ReadInformCallBack {
    @BindView(R.id.aji_bptrv)
    BasePullToRefreshView mAjiBptrv;
    private JyInformAdapter mAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_inform;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        reqData(true);
    }

    @Override
    public void initListener() {
        mAjiBptrv.setOnRefreshListener(JyInformActivity.this);
        mAjiBptrv.setOnLoadMoreListener(JyInformActivity.this);
    }

    @Override
    public void initView() {
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("通知");
    }

    @Override
    protected JyInformPresenter presenter() {
        mPresenter = new JyInformPresenter(this);
        return mPresenter;
    }

    @Override
    public void onStateEmpty() {
        reqData(true);
    }

    @Override
    public void onStateError() {
        reqData(true);
    }

    @Override
    public void finishRefresh() {
        // mAjiBptrv is null once the binding has been cleared, so a late presenter callback does
        // nothing.
        if (mAjiBptrv != null ) {
            // Ends both indicators, since this one callback follows either a refresh or a
            // load-more.
            mAjiBptrv.finishRefresh();
            mAjiBptrv.finishLoadmore();
        }
    }

    @Override
    public void LoadMore(int pages) {
        // Hands the page total reported by the presenter to the view's load-more handling.
        mAjiBptrv.setLoadMoreByTotal(pages);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reqData(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        reqData(false);
    }

    private void reqData(boolean isAll) {
        // Skipped when no presenter exists; any exception from the presenter is printed rather
        // than rethrown.
        if (mPresenter != null) {
            try {
                mPresenter.getInformList(isAll);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setInformListData(List<InformList.MessageNotificationListBean> list) {
        try {
            // The first result sets up the adapter, layout manager and read callback; every later
            // result, from a refresh or a further page, goes to setNewData.
            if (mAdapter == null) {
                mAdapter = new JyInformAdapter(this, list);
                mAjiBptrv.setAdapter(mAdapter);
                mAjiBptrv.setLayoutManager(new LinearLayoutManager(this));
                mAdapter.setReadInformCallBack(this);
            } else {
                mAdapter.setNewData(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRead(int id) {
        // Each read starts its own thread to subscribe to operateInform with a map holding only
        // the id. Both callbacks are empty, so success and failure change nothing on screen.
        new Thread(){
            @Override
            public void run() {
                Map<String, Object> jsonMap = new HashMap<>();
                jsonMap.put("id", id);
                BaseEmptySubscriber subscriber = BaseRetrofit.jiayi()
                        .operateInform(jsonMap)
                        .subscribeWith(new BaseEmptySubscriber(){
                            @Override
                            public void onFailure(Throwable t, String code, String msg) {

                            }

                            @Override
                            public void onSuccess(String bean) {

                            }
                        });
            }
        }.start();
    }
}
