/*
 * Shows a pull-to-refresh list of recently updated courses, driven by LastUpdateCoursePresenter.
 * Pull-down refresh and the empty-state and error-state retries all ask the presenter to start
 * again from the beginning, and load-more is the only path that continues. The class implements
 * the contract's View methods setLastCourseList, finishRefresh and setLoadMoreByTotal. The adapter
 * is created once, with a null list in initData, and later lists replace its data. While the
 * screen lives it also listens to the PlayerManager instance and redraws every row on each
 * playback event.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.RvRecommendCourseAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.LastUpdateCourse;
import meldaria.aye_aye_paste_android.jiayi.business.course.listener.OnPlayerEvent;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.LastUpdateCourseContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.LastUpdateCoursePresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.BindView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class LastUpdateCourseActivity extends JiaYiBaseActivity implements LastUpdateCourseContract.View, OnRefreshListener, OnRefreshLoadmoreListener {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    /**
     * Assigned only inside presenter(). initData and the refresh callbacks use it without a null
     * check, so presenter() has to run before any of them.
     */
    private LastUpdateCoursePresenter mPresenter;
    /**
     * Created on the first setLastCourseList call and reused after that.
     */
    private RvRecommendCourseAdapter<LastUpdateCourse.ListBean> mRecommendCourseAdapter;
    /**
     * Each player callback keeps the superclass behaviour, then redraws the whole list with
     * notifyDataSetChanged rather than a single row.
     */
    private OnPlayerEvent mOnPlayerEvent = new OnPlayerEvent() {

        @Override
        public void onCompletion(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean bean, int duration) {
            super.onCompletion(bean, duration);
            mRecommendCourseAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPlayerPasue() {
            super.onPlayerPasue();
            mRecommendCourseAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPlayerStart() {
            super.onPlayerStart();
            mRecommendCourseAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPlayerChanged(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean bean) {
            super.onPlayerChanged(bean);
            mRecommendCourseAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected int contentView() {
        return R.layout.activity_last_update_course;
    }

    @Override
    public void finishRefresh() {
        pull_to_refresh.finishRefresh();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Passing null builds the adapter and layout manager up front. The list is then attached
        // before the first response, and later results only go through setNewData.
        setLastCourseList(null);
        mPresenter.recentUpdatesCourse(true);
    }

    @Override
    protected void initListener() {
        // Registered here and removed in onDestroy. The object returned by getInstance outlives
        // this activity, so without the removal it would keep calling into this screen's adapter
        // after the screen is destroyed.
        PlayerManager.getInstance().addOnPlayerEventListener(mOnPlayerEvent);
        pull_to_refresh.setOnRefreshListener(this);
        pull_to_refresh.setOnRefreshLoadMoreListener(this);
        mNavigationView.setOnNegativeIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("最近更新");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayerManager.getInstance().removeOnPlayerEventListener(mOnPlayerEvent);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The only caller that passes false; every other path starts again with true.
        mPresenter.recentUpdatesCourse(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.recentUpdatesCourse(true);
    }

    /**
     * Empty and error states both retry by reloading from the start, the same as a pull-down
     * refresh.
     */
    @Override
    public void onStateEmpty() {
        mPresenter.recentUpdatesCourse(true);
    }

    @Override
    public void onStateError() {
        mPresenter.recentUpdatesCourse(true);
    }

    @Override
    protected BasePresenter presenter() {
        // Hands the presenter to the base class and keeps the same instance in mPresenter for the
        // direct calls above.
        return mPresenter = new LastUpdateCoursePresenter(this);
    }

    @Override
    public void setLastCourseList(List<LastUpdateCourse.ListBean> list) {
        // The first call creates the adapter and attaches it with a LinearLayoutManager. Every
        // later call, including one with null, passes the list to setNewData instead.
        if (mRecommendCourseAdapter == null) {
            mRecommendCourseAdapter = new RvRecommendCourseAdapter<>(this, list);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mRecommendCourseAdapter);
        } else {
            mRecommendCourseAdapter.setNewData(list);
        }
    }

    @Override
    public void setLoadMoreByTotal(int total) {
        pull_to_refresh.setLoadMoreByTotal(total);
    }
}
