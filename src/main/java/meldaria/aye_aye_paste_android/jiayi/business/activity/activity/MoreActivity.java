/*
 * Lists activity entries in a pull-to-refresh view, with rows supplied by
 * ActivityFragmentPresenter. The screen asks the presenter for data with true on first load, on
 * pull-to-refresh and when the empty or error state fires, and with false when the list end asks
 * for more. The presenter answers through the view callbacks: getActivityList delivers the rows,
 * finishRefrsh ends the refresh, and setLoadMoreByTotal or LoadMore passes a total to the
 * pull-to-refresh view. Every request reads the presenter field, which is set only when the base
 * class calls presenter().
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.activity.adapter.MoreActivityAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityFragmentBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.TastBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.ActivityFragmentContract;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.ActivityFragmentPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MoreActivity extends JiaYiBaseActivity implements ActivityFragmentContract.View,OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    /**
     * Stays null until the first getActivityList call creates it, and later deliveries reuse it.
     */
    private MoreActivityAdapter adapter;
    private ActivityFragmentPresenter presenter;

    @Override
    protected int contentView() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("全部活动");
        setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.getActivityFragmentData(true);
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshListener(this);
        pull_to_refresh.setOnLoadMoreListener(this);
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation bar's positive icon closes this screen.
                finish();
            }
        });
    }

    @Override
    protected BasePresenter presenter() {
        // The presenter is stored in the field as well as returned, so initData and the listeners
        // can reach it. Without the assignment those calls would hit a null field.
        return presenter = new ActivityFragmentPresenter(this);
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
        // Has the same effect as setLoadMoreByTotal: both forward the total unchanged.
        pull_to_refresh.setLoadMoreByTotal(total);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.getActivityFragmentData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.getActivityFragmentData(true);
    }

    @Override
    public void onStateEmpty() {
        // The empty and error states retry by asking again with true, the same request a
        // pull-to-refresh makes.
        presenter.getActivityFragmentData(true);
    }

    @Override
    public void onStateError() {
        presenter.getActivityFragmentData(true);
    }

    @Override
    public void getActivityList(List<ActivityFragmentBean.ActivityInfoListBean> data) {
        // The first delivery builds the adapter and attaches it with a vertical
        // LinearLayoutManager. Any later delivery passes its list to setNewData instead of
        // creating another adapter.
        if (adapter == null) {
            adapter = new MoreActivityAdapter(this,data);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(adapter);
        } else {
            adapter.setNewData(data);
        }
    }

    @Override
    public void getTaskList(TastBean data) {

    }
}
