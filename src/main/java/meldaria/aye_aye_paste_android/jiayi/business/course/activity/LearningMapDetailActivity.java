/*
 * Shows the day entries of one study map, chosen by the integer mapId extra and titled by the
 * title extra, as a paged pull-to-refresh list. courseMessagePraise sets mCurrent to 1 for a
 * refresh or to the next page for load-more, and requests StudyMapDayListVO rows for mapId. It
 * then replaces or appends to mPraiseList and updates the adapter, the widget and the state
 * layout. Every request and the adapter use mapId, so initData must read it before the first load.
 * A refresh runs on each onResume, on pull-down and on empty or error retries.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.LearningMapDayAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.BaseJYPage;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.StudyMapDayListVO;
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

public class LearningMapDetailActivity extends JiaYiBaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    private LearningMapDayAdapter learningMapDayAdapter;
    private int mCurrent = 1;
    private int mPageSize = 20;
    private List<StudyMapDayListVO> mPraiseList;

    /**
     * Read from the mapId extra; it is 0 when the extra is absent.
     */
    private int mapId;

    private void courseMessagePraise(final boolean refreshing) {
        // On failure, both refresh and load-more return to this value. Example: with pages 1 and 2
        // shown, load-more asks for page 3. If it fails, mCurrent is 2 again, so the next
        // load-more retries page 3.
        final int previousPage = mCurrent;
        if (refreshing) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }
        // mapId limits the request to one map; the page size stays at 20.
        addDisposable(BaseRetrofit.jiayi().studyMapDayList(mCurrent, mPageSize, mapId).compose(BaseRxSchedulers.io_main()).subscribeWith(
                new BaseSubscriber<BaseJYPage<StudyMapDayListVO>>() {
                    @Override
                    public void onFailure(Throwable error, String msgCode, String message) {
                        // restore the page that matches the list still shown
                        mCurrent = previousPage;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        mStateLayout.setStateLayout(error, mPraiseList);
                    }

                    @Override
                    public void onSuccess(BaseJYPage<StudyMapDayListVO> data, String msg) {
                        List<StudyMapDayListVO> list = data.list;
                        // Load-more appends, while a refresh or the first response replaces the
                        // whole list.
                        if (mPraiseList != null && !refreshing) {
                            mPraiseList.addAll(list);
                        } else {
                            mPraiseList = list;
                        }
                        setAllPraiseList(mPraiseList);
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(data.total);
                        mStateLayout.setStateLayout(null, mPraiseList);
                    }
                }));
    }

    private void getIntentExtras() {
        mapId = getIntent().getIntExtra("mapId", 0);
    }

    private void setAllPraiseList(List<StudyMapDayListVO> list) {
        if (learningMapDayAdapter == null) {
            // The title and mapId are captured only when the adapter is created; later responses
            // just swap the data.
            learningMapDayAdapter = new LearningMapDayAdapter(list, getIntent().getStringExtra("title"), mapId);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(learningMapDayAdapter);
        } else {
            learningMapDayAdapter.setNewData(list);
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
        // Uses the same title extra that is later passed to the adapter.
        mNavigationView.setTitle(getIntent().getStringExtra("title"));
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
        // Reloads page 1 each time the screen becomes visible, which also covers the first load.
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
