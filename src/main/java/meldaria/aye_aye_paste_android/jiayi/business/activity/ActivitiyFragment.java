/*
 * Shows a pull-to-refresh list of tasks with a header list of activities above it, filled by a
 * presenter that calls back getActivityList and getTaskList. Data is loaded when the view is set
 * up while visible, on pull-to-refresh and on error or empty retry. Task data is also loaded on
 * every resume and when the fragment becomes visible. The two callbacks may arrive in either
 * order, so each one stores its data and calls requestData, which builds the header only once both
 * are present.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.activity.adapter.ActivityFragmentAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.activity.adapter.ActivityHeaderAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityFragmentBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.TastBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.ActivityFragmentContract;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.ActivityFragmentPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseNavigationView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ActivitiyFragment extends JiaYiBaseFragment implements ActivityFragmentContract.View, OnRefreshListener {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    /**
     * Built by the first non-null task result and reused afterwards; requestData depends on it
     * existing whenever taskdata is set.
     */
    private ActivityFragmentAdapter adapter;
    private View header;
    private ActivityHeaderAdapter headerAdapter;
    private ActivityFragmentPresenter presenter;
    private TastBean taskdata;
    /**
     * Stays null until the presenter delivers a non-null list; a null callback keeps the list
     * already held.
     */
    private List<ActivityFragmentBean.ActivityInfoListBean> listHeadDatas;
    /**
     * Set in contentView so that setUserVisibleHint does not request tasks before the layout has
     * been requested.
     */
    private boolean isViewCreated;
    private boolean isLoadDataCompleted;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int contentView() {
        isViewCreated = true;
        return R.layout.fragment_activity;
    }

    @Override
    public void initView() {
        mStateLayout.setEmptyTopMargin(R.dimen.y400);
        mStateLayout.setErrorTopMargin(R.dimen.y400);
        mStateLayout.setLoadingTopMargin(R.dimen.y400);
        navigation.setTitle("活动");
        navigation.setPositiveIcon(R.drawable.ruturn).setVisibility(View.GONE);
        navigation.setNegativeText("更多活动", R.color.c_333333);
        // Starts in the success state, so the list is shown while the first requests are running.
        setStateLayout(StateLayout.STATE_SUCCESS);
        // If the fragment is already visible, loading starts here. Otherwise tasks come later from
        // setUserVisibleHint or onResume, and the activity list waits for a refresh or a retry.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void initData() {
        // Passing null leaves listHeadDatas as it is, so this only re-runs requestData with the
        // data already held before the two requests go out.
        getActivityList(null);
        presenter.getActivityFragmentData(true);
        presenter.getTastData();
    }

    @Override
    public void initListener() {
        pull_to_refresh.setOnRefreshListener(this);
        navigation.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JiaYiIntentUtils.moreActivity(mActivity);
            }
        });
    }

    @Override
    public void getActivityList(List<ActivityFragmentBean.ActivityInfoListBean> activityInfoList) {
        // A null list keeps the previous header data but still lets requestData refresh the
        // header.
        if (activityInfoList != null) {
            this.listHeadDatas = activityInfoList;
        }
        requestData();
    }

    @Override
    public void getTaskList(TastBean tastBean) {
        if (tastBean == null) {
            return;
        }
        this.taskdata = tastBean;
        // The first non-null result builds the adapter with its tasks, rule content and presenter,
        // attaches it and calls requestData. Later results only swap in the new task list, so the
        // rule content given first is kept.
        if (adapter == null) {
            adapter = new ActivityFragmentAdapter(getActivity(), tastBean.task, tastBean.ruleContent, presenter);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(getContext()));
            pull_to_refresh.setAdapter(adapter);
            requestData();
        } else {
            adapter.setNewData(tastBean.task);
        }
    }

    @Override
    public void LoadMore(int totles) {
        // Does the same as setLoadMoreByTotal: both pass the total to the list.
        pull_to_refresh.setLoadMoreByTotal(totles);
    }

    // Adds the activity list header once both task and activity data are present.
    private void requestData() {
        // Returns early until both the task data and the activity list exist, which makes it safe
        // to call from either callback in any order.
        if (taskdata == null || listHeadDatas == null) {
            return;
        }
        // The header count makes the inflation happen once. Example: tasks arrive, then
        // activities; that first complete call inflates and adds the header, and a later refresh
        // only passes the new list to the existing header adapter.
        if (pull_to_refresh.getHeaderLayoutCount() == 0) {
            header = LayoutInflater.from(getContext()).inflate(R.layout.activity_header, null);
            RecyclerView myRecyclerView = header.findViewById(R.id.myRecyclerView);
            myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            if (headerAdapter == null)
                headerAdapter = new ActivityHeaderAdapter(getActivity());
            myRecyclerView.setAdapter(headerAdapter);
            pull_to_refresh.addHeadView(header);
            adapter.notifyDataSetChanged();
        }
        headerAdapter.setData(listHeadDatas);
    }

    @Override
    protected BaseIPresenter presenter() {
        // This assignment fills the presenter field that initData, refreshes, retries, resume and
        // visibility changes all dereference, so it has to run before any of them.
        return presenter = new ActivityFragmentPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        rqData();
    }

    @Override
    public void onStateError() {
        // Error and empty retries reload both the activity list and the tasks, the same as a
        // refresh.
        presenter.getActivityFragmentData(true);
        presenter.getTastData();
    }

    @Override
    public void onStateEmpty() {
        presenter.getActivityFragmentData(true);
        presenter.getTastData();
    }

    private void rqData() {
        // Any exception thrown while issuing the two requests is printed and not rethrown.
        try {
            presenter.getActivityFragmentData(true);
            presenter.getTastData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLoadMoreByTotal(int num) {
        pull_to_refresh.setLoadMoreByTotal(num);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only reloads tasks, and only once the layout has been requested; the activity list is
        // not fetched on this path.
        if (isVisibleToUser && isViewCreated && !isLoadDataCompleted) {
            presenter.getTastData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tasks are requested again on every resume; getTaskList then updates the existing adapter
        // instead of building a new one.
        presenter.getTastData();
    }

    @Override
    public void finishRefrsh() {
        // The binder's unbind sets this field to null, so a late callback after unbinding does
        // nothing.
        if (pull_to_refresh != null){
            pull_to_refresh.finishRefresh();
        }
    }
}
