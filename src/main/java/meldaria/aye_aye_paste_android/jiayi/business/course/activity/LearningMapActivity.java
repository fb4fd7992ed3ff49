/*
 * Shows the study-map list as a paged pull-to-refresh list, with no presenter. courseMessagePraise
 * requests one page of StudyMapListVO from the jiayi service through BaseRxSchedulers.io_main().
 * It then either replaces or extends mPraiseList and pushes the result to the adapter, the refresh
 * widget and the state layout. mCurrent holds the page last requested and is rolled back when a
 * request fails. A refresh runs on every onResume, on pull-down and on empty or error retries,
 * while load-more asks for the next page.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.LearningMapAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.BaseJYPage;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.StudyMapListVO;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.BindView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class LearningMapActivity extends JiaYiBaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    private LearningMapAdapter learningMapAdapter;
    /**
     * 1-based page number of the most recent request; each request asks for mPageSize, 20, rows.
     */
    private int mCurrent = 1;
    private int mPageSize = 20;
    /**
     * Rows gathered across pages. The same list goes to the adapter and to mStateLayout after each
     * response.
     */
    private List<StudyMapListVO> mPraiseList;

    private void courseMessagePraise(final boolean refreshing) {
        // Saved so that a failed refresh can return to the page the list was on. Example: with
        // pages 1 to 3 shown, a refresh asks for page 1. If it fails, mCurrent goes back to 3, so
        // the next load-more asks for page 4.
        final int previous = mCurrent;
        if (refreshing) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }
        // The subscription is registered through addDisposable from the base activity.
        addDisposable(BaseRetrofit.jiayi().studyMapList(mCurrent, mPageSize).compose(BaseRxSchedulers.io_main()).subscribeWith(
                new BaseSubscriber<BaseJYPage<StudyMapListVO>>() {
                    @Override
                    public void onFailure(Throwable error, String msgCode, String message) {
                        // step back so the next load-more requests the same page again
                        if (!refreshing) {
                            mCurrent--;
                        } else {
                            mCurrent = previous;
                        }
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        mStateLayout.setStateLayout(error, mPraiseList);
                    }

                    @Override
                    public void onSuccess(BaseJYPage<StudyMapListVO> data, String msg) {
                        List<StudyMapListVO> list = data.list;
                        // Load-more appends to the existing list, while a refresh or the first
                        // response replaces it. Example: 20 rows are shown, load-more returns 20
                        // more, and the list becomes 40.
                        if (mPraiseList != null && !refreshing) {
                            mPraiseList.addAll(list);
                        } else {
                            mPraiseList = list;
                        }
                        setAllPraiseList(mPraiseList);
                        pull_to_refresh.finishRefresh();
                        // The response's total is forwarded to the widget; the failure path passes
                        // 999 instead.
                        pull_to_refresh.setLoadMoreByTotal(data.total);
                        // A null error together with the current list reports the successful
                        // result to the state layout.
                        mStateLayout.setStateLayout(null, mPraiseList);
                    }
                }));
    }

    private void getIntentExtras() {
        getIntent();
    }

    private void setAllPraiseList(List<StudyMapListVO> list) {
        // The first call creates the adapter with a LinearLayoutManager. Later calls only swap the
        // data through setNewData.
        if (learningMapAdapter == null) {
            learningMapAdapter = new LearningMapAdapter(list);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(learningMapAdapter);
        } else {
            learningMapAdapter.setNewData(list);
        }
    }

    @Override
    protected int contentView() {
        return R.layout.activity_all_praise;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("学习地图");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        courseMessagePraise(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        courseMessagePraise(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen becomes visible, including the first time. initData
        // starts no load of its own.
        courseMessagePraise(true);
    }

    @Override
    public void onStateEmpty() {
        courseMessagePraise(true);
    }

    @Override
    public void onStateError() {
        courseMessagePraise(true);
    }

    @Override
    protected BasePresenter presenter() {
        return null;
    }
}
