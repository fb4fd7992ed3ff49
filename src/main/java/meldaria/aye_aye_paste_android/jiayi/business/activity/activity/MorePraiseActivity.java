/*
 * Lists the praise entries delivered by MorePraisePresenter in a pull-to-refresh view. initData
 * lets the presenter read from this activity, then asks for data with true. Refresh and the empty
 * and error states ask with true again, and load-more asks with false. The presenter replies
 * through getMorePraiseList with rows, and through finishRefrsh, setLoadMoreByTotal or LoadMore
 * for the refresh view. Here initView sets only the title, with no state-layout call and no
 * back-icon listener.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.activity.adapter.MorePraiseAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MorePraiseBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.MorePraiseContract;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.MorePraisePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.BindView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Praise list. Pull-to-refresh starts it over; the list's end loads its next page.
 */
public class MorePraiseActivity extends JiaYiBaseActivity implements MorePraiseContract.View,OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    private MorePraiseAdapter adapter;
    /**
     * Assigned inside presenter(), and every data request below goes through this field.
     */
    private MorePraisePresenter presenter;

    @Override
    protected int contentView() {
        return R.layout.activity_more_praise;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("全部点赞");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs before the first data request, the same order the message screen uses.
        presenter.getIntent(this);
        presenter.getMorePraiseData(true);
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshListener(this);
        pull_to_refresh.setOnLoadMoreListener(this);
    }

    @Override
    protected BasePresenter presenter() {
        return presenter = new MorePraisePresenter(this);
    }

    @Override
    public void finishRefrsh() {
        pull_to_refresh.finishRefresh();
    }

    @Override
    public void setLoadMoreByTotal(int total) {
        pull_to_refresh.setLoadMoreByTotal(total);
    }

    @Override
    public void LoadMore(int total) {
        // Forwards the total exactly as setLoadMoreByTotal does.
        pull_to_refresh.setLoadMoreByTotal(total);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.getMorePraiseData(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.getMorePraiseData(false);
    }

    @Override
    public void onStateEmpty() {
        // The empty and error states both retry with true, the same request a pull-to-refresh
        // makes.
        presenter.getMorePraiseData(true);
    }

    @Override
    public void onStateError() {
        presenter.getMorePraiseData(true);
    }

    @Override
    public void getMorePraiseList(List<MorePraiseBean.CommentPraiseUserListBean> data) {
        // The first delivery creates the adapter and a vertical LinearLayoutManager. Later
        // deliveries pass their list to setNewData on that same adapter.
        if (adapter == null) {
            adapter = new MorePraiseAdapter(this,data);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(adapter);
        } else {
            adapter.setNewData(data);
        }
    }
}
