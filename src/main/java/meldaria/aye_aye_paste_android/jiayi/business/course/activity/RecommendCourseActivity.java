/*
 * Paged list screen that shows one category of courses. The category is read from the Intent by
 * RecommendCoursePresenter, which also sets the title and fetches pages. The presenter pushes
 * results back through the contract methods: setRecommendCourse for data, finishRefresh, and
 * setLoadMoreByTotal for paging. Pull-to-refresh, error and empty retries, and a payment event
 * each reload from the first page with getRecommendCourse(true); load-more asks for the next page
 * with false.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.RvRecommendCourseAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RecommendCourse;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.RecommendCourseContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.RecommendCoursePresenter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.PaySuccessEvent;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;

import butterknife.BindView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * desc   : 推荐课程的更多、最近更新的更多、免费课程的更多
 */
public class RecommendCourseActivity extends JiaYiBaseActivity implements RecommendCourseContract.View,
		OnRefreshLoadmoreListener, BaseStateLayout.OnStateErrorListener, BaseStateLayout.OnStateEmptyListener {
	/**
	 * 推荐课程
	 */
	public static final int COURSE_TYPE_RECOMMEND = 2;
	/**
	 * 免费课程列表
	 */
	public static final int COURSE_TYPE_FREE = 3;
	/**
	 * 开通学籍
	 */
	public static final int COURSE_TYPE_SCHOOL_ROLL = 1;
	/**
	 * 最近更新
	 */
	public static final int COURSE_TYPE_LAST_UPDATE = 4;
	/**
	 * 二星学习库
	 */
	public static final int COURSE_TYPE_GJKC = 9;
	/**
	 * 一星学习库
	 */
	public static final int COURSE_TYPE_ZJKC = 8;
	/**
	 * 店长资料库
	 */
	public static final int COURSE_TYPE_ZSKC = 15;
	/**
	 * 艾灸师的自我修养
	 */
	public static final int COURSE_TYPE_CJKC = 16;
	/**
	 * 工具教程
	 */
	public static final int COURSE_TYPE_5 = 12;

	/**
	 * Assigned only in presenter(). initData and every listener call it, so they rely on
	 * presenter() having run first.
	 */
	private RecommendCoursePresenter mPresenter;
	private RvRecommendCourseAdapter mRecommendCourseAdapter;
	@BindView(R.id.pull_to_refresh)
	BasePullToRefreshView pull_to_refresh;

	@Override
	protected int contentView() {
		return R.layout.activity_recommend_course;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initListener() {
		pull_to_refresh.setOnRefreshLoadMoreListener(this);
		mStateLayout.setOnStateErrorListener(this);
		mStateLayout.setOnStateEmptyListener(this);
		mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The presenter reads the Intent first so the first fetch knows which course type to
		// request.
		mPresenter.getIntentExtras(this);
		mPresenter.getRecommendCourse(true);
	}

	@Override
	protected boolean isRegisterEventBus() {
		return true;
	}

	@Override
	protected void receiveEvent(BaseEventBus baseEventBus) {
		super.receiveEvent(baseEventBus);
		// Only event code 106 carrying a PaySuccessEvent is handled. A study-card payment is
		// ignored; any other payment reloads the list from the first page so the changed state is
		// shown.
		if (baseEventBus.code == 106 && baseEventBus.data != null) {
			Object data = baseEventBus.data;
			if (data instanceof PaySuccessEvent) {
				PaySuccessEvent payEvent = (PaySuccessEvent) data;
				if (!payEvent.isPayStudyCard()) {
					mPresenter.getRecommendCourse(true);
				}
			}
		}
	}

	@Override
	protected BasePresenter presenter() {
		// Returns the presenter and keeps a reference to it in the same step.
		return mPresenter = new RecommendCoursePresenter(this);
	}

	@Override
	public void onLoadmore(RefreshLayout refreshlayout) {
		mPresenter.getRecommendCourse(false);
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		mPresenter.getRecommendCourse(true);
	}

	@Override
	public void onStateError() {
		mPresenter.getRecommendCourse(true);
	}

	@Override
	public void onStateEmpty() {
		mPresenter.getRecommendCourse(true);
	}

	@Override
	public void setTitleText(String title) {
		mNavigationView.setTitle(title);
	}

	@Override
	public void setTitleText(int courseType) {
		// Maps each COURSE_TYPE constant to its title. Any other value leaves the current title
		// unchanged.
		if (courseType == COURSE_TYPE_SCHOOL_ROLL) {
			mNavigationView.setTitle("开通学籍");
		} else if (courseType == COURSE_TYPE_RECOMMEND) {
			mNavigationView.setTitle("课程推荐");
		} else if (courseType == COURSE_TYPE_FREE) {
			mNavigationView.setTitle("免费课程");
		} else if (courseType == COURSE_TYPE_LAST_UPDATE) {
			mNavigationView.setTitle("最近更新");
		} else if (courseType == COURSE_TYPE_CJKC) {
			mNavigationView.setTitle("艾灸师的自我修养");
		} else if (courseType == COURSE_TYPE_ZJKC) {
			mNavigationView.setTitle("一星学习库");
		} else if (courseType == COURSE_TYPE_GJKC) {
			mNavigationView.setTitle("二星学习库");
		} else if (courseType == COURSE_TYPE_ZSKC) {
			mNavigationView.setTitle("店长资料库");
		} else if (courseType == COURSE_TYPE_5) {
			mNavigationView.setTitle("工具教程");
		}
	}

	@Override
	public void setRecommendCourse(List<RecommendCourse.ListBean> mCourseLists) {
		// The first result creates the adapter and layout manager once. Later results replace the
		// adapter's data.
		if (mRecommendCourseAdapter == null) {
			mRecommendCourseAdapter = new RvRecommendCourseAdapter(this, mCourseLists);
			pull_to_refresh.setAdapter(mRecommendCourseAdapter);
			pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
		} else {
			mRecommendCourseAdapter.setNewData(mCourseLists);
		}
	}

	@Override
	public void finishRefresh() {
		pull_to_refresh.finishRefresh();
	}

	@Override
	public void setLoadMoreByTotal(int loadMoreByTotal) {
		// Passes the total on to the pull-to-refresh view, which uses it to decide whether more
		// pages can load.
		pull_to_refresh.setLoadMoreByTotal(loadMoreByTotal);
	}
}
