/*
 * Shows a pull-to-refresh list of training-camp praise entries that a presenter loads page by
 * page. presenter() creates the presenter and keeps it in a field. initData then has the presenter
 * read this activity's intent before it asks for the first load. The presenter replies through
 * getMorePraiseList, setLoadMoreByTotal or LoadMore, and finishRefresh. A pull-down and the error
 * and empty retries all request with true, and a pull-up requests with false.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyTcPraiseAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampPraiseList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyTcPraiseContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyTcPraisePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.BindView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 说明：训练营全部点赞
 */
public class JyTcPraiseActivity extends JiaYiBaseActivity implements JyTcPraiseContract.View , OnRefreshListener, OnLoadmoreListener {

    /**
     * Filled by JyTcPraiseActivity_ViewBinding from R.id.pull_to_refresh. This one widget is both
     * the list (it takes the adapter and layout manager) and the refresh and load-more control.
     */
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    private JyTcPraisePresenter presenter;
    private JyTcPraiseAdapter adapter;


    @Override
    protected int contentView() {
        return R.layout.activity_more_praise;
    }

    @Override
    protected BasePresenter presenter() {
        // Assigns the field while returning it, so initData and the listener callbacks use the
        // same presenter instance that is handed back.
        return presenter = new JyTcPraisePresenter(this);
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("全部点赞");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs before the first load, so whatever the presenter takes from this activity is in
        // place when that request starts.
        this.presenter.getIntent(this);
        this.presenter.getMorePraiseData(true);
    }

    @Override
    protected void initListener() {
        this.pull_to_refresh.setOnRefreshListener(this);
        this.pull_to_refresh.setOnLoadMoreListener(this);
    }

    @Override
    public void getMorePraiseList(List<TrainingCampPraiseList.TrainingCampPraiseListBean> dataList) {
        // The first result creates the adapter and attaches a vertical layout manager. Every later
        // result, whether from a refresh or a load-more, goes through setNewData, so the adapter
        // shows exactly the list the presenter passed.
        if(this.adapter == null){
            this.adapter = new JyTcPraiseAdapter(this,dataList);
            this.pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            this.pull_to_refresh.setAdapter(adapter);
        }
        else{
            this.adapter.setNewData(dataList);
        }
    }

    @Override
    public void setLoadMoreByTotal(int total) {
        this.pull_to_refresh.setLoadMoreByTotal(total);
    }

    /**
     * Makes the same widget call as setLoadMoreByTotal, so count is treated as a total.
     */
    @Override
    public void LoadMore(int count) {
        this.pull_to_refresh.setLoadMoreByTotal(count);
    }

    @Override
    public void finishRefresh() {
        this.pull_to_refresh.finishRefresh();
    }


    /**
     * Error and empty retries restart with a refresh (true) rather than asking for the next page.
     */
    @Override
    public void onStateError() {
        this.presenter.getMorePraiseData(true);
    }

    @Override
    public void onStateEmpty() {
        this.presenter.getMorePraiseData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.presenter.getMorePraiseData(true);
    }

    /**
     * false asks the presenter for the next page instead of a reload.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        this.presenter.getMorePraiseData(false);
    }

}
