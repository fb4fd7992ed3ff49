/*
 * Shows a paged list of praise entries for one course message, fetched through the Retrofit
 * service and observed with Rx, with pull-to-refresh and load-more on the same view. initData
 * reads the message id from the intent and then asks for the first page. Refresh, error retry and
 * empty retry restart at page 1, while load-more asks for the next page. Each result replaces or
 * extends mPraiseList, which is also the list handed to the adapter. The state layout is then
 * updated from the error, if any, and that list.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.AllPraiseAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.AllPraise;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class AllPraiseActivity extends JiaYiBaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    /**
     * 1-based number of the page last requested; each request asks for mPageSize entries.
     */
    private int mCurrent = 1;
    private int mPageSize = 20;
    /**
     * Filled by getIntentExtras; it stays -1 when the intent carries no "courseMessageId" extra.
     */
    private int mCourseMessageId;
    /**
     * Null until the first successful response, and null again if a refresh returns no list.
     */
    private List<AllPraise.ListBean> mPraiseList;
    private AllPraiseAdapter mAllPraiseAdapter;

    /**
     * With refreshing true the page resets to 1 and the result replaces the list; with false the
     * page advances by one and the result is appended. previousPage is captured before the change
     * so a failure can undo it.
     */
    private void courseMessagePraise(final boolean refreshing) {
        final int previousPage = mCurrent;
        if (refreshing) {
            mCurrent = 1;
        } else {
            mCurrent += 1;
        }
        addDisposable(BaseRetrofit.jiayi()
                .courseMessagePraise(mCurrent, mPageSize, mCourseMessageId)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<AllPraise>() {
                    @Override
                    public void onFailure(Throwable e, String errorMessage, String errorCode) {
                        // A failed request restores the page of the list still shown, so the next
                        // attempt asks for the same page again, e.g. page 3 fails and mCurrent
                        // returns to 2.
                        mCurrent = previousPage;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        mStateLayout.setStateLayout(e, mPraiseList);
                    }

                    @Override
                    public void onSuccess(AllPraise response, String message) {
                        List<AllPraise.ListBean> list = response.list;
                        // A refresh, or the first load, takes the returned list as it is, even
                        // null. Later pages are appended only when non-null: 20 entries plus a
                        // second page of 20 gives 40.
                        if (refreshing || mPraiseList == null) {
                            mPraiseList = list;
                        } else if (list != null) {
                            mPraiseList.addAll(list);
                        }
                        // The adapter receives this same list reference, not a copy made here.
                        setAllPraiseList(mPraiseList);
                        pull_to_refresh.finishRefresh();
                        // The server's total is passed on after each success, in place of the
                        // fixed value used on failure.
                        pull_to_refresh.setLoadMoreByTotal(response.total);
                        mStateLayout.setStateLayout(null, mPraiseList);
                    }
                }));
    }

    private void getIntentExtras() {
        // Must run before the first request, because courseMessagePraise sends mCourseMessageId.
        mCourseMessageId = getIntent().getIntExtra("courseMessageId", -1);
    }

    private void setAllPraiseList(List<AllPraise.ListBean> list) {
        // The adapter and its LinearLayoutManager are created only on the first result. Later
        // results go through setNewData, so the layout manager is set only once.
        BaseQuickAdapter adapter = mAllPraiseAdapter;
        if (adapter == null) {
            mAllPraiseAdapter = new AllPraiseAdapter(list);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mAllPraiseAdapter);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    protected int contentView() {
        return R.layout.activity_all_praise;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        // Called after getIntentExtras so the first request carries the real message id.
        courseMessagePraise(true);
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("全部点赞");
    }

    @Override
    protected BasePresenter presenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        courseMessagePraise(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        courseMessagePraise(false);
    }

    /**
     * Retry after an error starts again from page 1 rather than repeating the failed page.
     */
    @Override
    public void onStateError() {
        courseMessagePraise(true);
    }

    @Override
    public void onStateEmpty() {
        courseMessagePraise(true);
    }
}
