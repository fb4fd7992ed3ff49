/*
 * Shows a paged, pull-to-refresh list of customer evaluations, filtered by a star level chosen in
 * a spinner. Refresh gestures, spinner changes and the initial autoRefresh go through
 * reloadFromStart, while load-more gestures call requestPage directly. Shared state (starLevel,
 * pageIndex, loading, requestSerial) makes sure that only the newest request's response is
 * applied. On success the first page replaces the adapter data and later pages are appended.
 * finishRefreshing always closes both the refresh and the load-more indicators.
 */
package meldaria.aye_aye_paste_android.evaluation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.evaluation.adapter.EvaluationListAdapter;
import meldaria.aye_aye_paste_android.evaluation.bean.EvaluationBean;
import meldaria.aye_aye_paste_android.evaluation.bean.EvaluationRequestBean;
import meldaria.aye_aye_paste_android.evaluation.widget.DividerItemDecoration;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 客户评价
 */
public class EvaluationListActivity extends BaseActivity {
    /**
     * Maps a spinner position to a star level: position 0 gives 5 stars and position 4 gives 1
     * star.
     */
    private static final int[] ratingLevels = new int[]{5, 4, 3, 2, 1};

    private int shopId;
    private int userShopRole;

    private int clerkId;

    @BindView(R.id.top_title)
    CustomTopView topTitle;

    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.list_evaluation)
    BasePullToRefreshView pullToRefreshView;

    @BindView(R.id.iv_empty_view)
    ImageView emptyView;

    @BindView(R.id.tv_total_count)
    TextView totalCountTextView;

    private final EvaluationListAdapter evaluationAdapter = new EvaluationListAdapter();

    /**
     * Starts at 5, which matches spinner position 0. Selecting that first entry therefore does not
     * trigger a second refresh.
     */
    private int starLevel = 5;
    /**
     * The last page that loaded successfully. It moves forward only in onSuccess, and
     * reloadFromStart resets it.
     */
    private int pageIndex = 1;
    private boolean loading = false;
    /**
     * Incremented for each request; a response whose number no longer matches is ignored.
     */
    private int requestSerial = 0;


    /**
     * 重置页码
     */
    private void reloadFromStart() {
        // Resetting the page before the request makes the response count as the first page, so
        // showEvaluations replaces the list instead of appending.
        pageIndex = 1;
        requestPage(false);
    }

    /**
     * 结束刷新
     */
    private void finishRefreshing() {
        // Both indicators are closed because one method serves refresh and load-more alike. This
        // also ends a load-more spinner whose request was replaced by a refresh.
        loading = false;
        pullToRefreshView.finishRefresh();
        pullToRefreshView.finishLoadmore();
    }

    /**
     * 请求评价列表
     */
    private void requestPage(boolean isLoadMore) {
        // Drops a load-more while a request is pending. A refresh supersedes any pending request,
        // whose late result is then ignored, so results cannot be applied out of order.
        if (loading && isLoadMore) {
            return;
        }
        loading = true;
        // Example: load-more sends serial 4, then a refresh sends serial 5. When the serial-4
        // response arrives, 4 != 5, so it is dropped without touching the list or the page number.
        final int serial = ++requestSerial;

        int pageToLoad;
        // Example: with pageIndex 2, load-more asks for page 3. A refresh asks for page 1, because
        // reloadFromStart has already reset pageIndex.
        if (isLoadMore) {
            pageToLoad = pageIndex + 1;
        } else {
            pageToLoad = pageIndex;
        }

        // The star level and the ids are read when the request is sent. A later spinner change
        // therefore needs a new request, which the newer serial also protects.
        EvaluationRequestBean requestBean = new EvaluationRequestBean(clerkId, starLevel, shopId, userShopRole, pageToLoad, 20);
        HttpRequest2 request = ApiRequests.getEvaluationList(requestBean);
        HttpRequest.execute(request, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (serial != requestSerial) {
                    return;
                }
                finishRefreshing();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String resp) {
                if (serial != requestSerial) {
                    return;
                }
                ResultCode result = ResultCode.getResultCode(resp);
                if (result.isSuccess()) {
                    // The page number is committed only on success, so a failed load-more retries
                    // the same page next time. It must be set before showEvaluations, which checks
                    // whether pageIndex is 1 to decide between replacing and appending.
                    pageIndex = pageToLoad;

                    showEvaluations(result);
                } else {
                    // A rejected response shows the server message and leaves the current list and
                    // page number unchanged.
                    ToastUtils.showShort(result.getMessage());
                }
                finishRefreshing();
            }
        });
    }


    /**
     * 位置转星级，位置从0开始
     *
     * @param index 星级编号
     */
    private int indexToStarLevel(int index) {
        // Positions outside the table give 0 instead of throwing an index exception.
        if (index < 0 || index >= ratingLevels.length) {
            return 0;
        }
        return ratingLevels[index];
    }

    /**
     * 展示评价列表
     */
    private void showEvaluations(ResultCode result) {
        List<EvaluationBean> evaluationList = Arrays.asList(new Gson().fromJson(result
                .getPageList(), EvaluationBean[].class));
        // The server total, not the size of this page, drives the count label, the load-more state
        // and the empty image.
        int totalCount = result.getDataTotal();

        showTotalCount(totalCount);

        // Page 1 replaces the list through a resizable copy of the parsed array. Later pages are
        // appended to the existing data.
        if (pageIndex == 1) {
            ArrayList<EvaluationBean> list = new ArrayList<>(evaluationList);
            evaluationAdapter.setNewData(list);
        } else {
            evaluationAdapter.addData(evaluationList);
        }
        pullToRefreshView.setLoadMoreByTotal(totalCount);

        // Example: a total of 0 shows the empty image even though the adapter has just been given
        // an empty list.
        if (totalCount == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showTotalCount(long count) {
        totalCountTextView.setText(String.format("共查询出 %s 条评价", count));
    }

    private void initData() {
        //获取上级传递的参数
        if (getIntent() != null) {
            // Missing extras default to 0. There is no isShopkeeper flag here, so all three values
            // go to every request unchanged.
            shopId = getIntent().getIntExtra("shopId", 0);
            userShopRole = getIntent().getIntExtra("userShopRole", 0);

            clerkId = getIntent().getIntExtra("clerkId", 0);
        }
        // The first load goes through the pull view rather than a direct requestPage call, so it
        // uses the refresh listener that initView has already registered.
        pullToRefreshView.autoRefresh();
    }

    private void initView() {
        ButterKnife.bind(this);

        TopViewUtils.setTitle(topTitle, "客户评价");
        TopViewUtils.initBack(topTitle);

        pullToRefreshView.setLayoutManager(new LinearLayoutManager(this));
        pullToRefreshView.getRecycler().addItemDecoration(new DividerItemDecoration(this, 10, R.color.c_f8f8f8));
        pullToRefreshView.setAdapter(evaluationAdapter);
        pullToRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestPage(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadFromStart();
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int newStarLevel = indexToStarLevel(i);
                // The list reloads only when the mapped star level actually changes, so selecting
                // the current level again sends no request.
                if (EvaluationListActivity.this.starLevel != newStarLevel) {
                    EvaluationListActivity.this.starLevel = newStarLevel;
                    pullToRefreshView.autoRefresh();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_list);

        // initView must run first, because it binds the views and registers the listeners that the
        // autoRefresh in initData depends on.
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
