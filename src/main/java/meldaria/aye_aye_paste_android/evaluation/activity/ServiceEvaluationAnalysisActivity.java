/*
 * Lists service analysis entries page by page, either for a whole shop or for a single clerk,
 * chosen by the isShopkeeper extra. A SmartRefreshLayout drives the loading: pulling down requests
 * page 1 and replaces the adapter's data, while load-more requests the page after pageIndex and
 * appends it. pageIndex moves only when a response succeeds, so a failed load-more asks for the
 * same page again. After each successful page, load-more is turned off once the adapter holds at
 * least the server's total count.
 */
package meldaria.aye_aye_paste_android.evaluation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.evaluation.adapter.ServicesAnalysisAdapter;
import meldaria.aye_aye_paste_android.evaluation.bean.ServicesAnalysisBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ServiceEvaluationAnalysisActivity extends BaseActivity {
    private int clerkId;
    private int shopId;
    private int userShopRole;
    /**
     * Extras default to 0 and false, so without isShopkeeper the clerk request is used, and
     * clerkId is 0 if that extra is missing too.
     */
    private boolean isShopkeeper;

    @BindView(R.id.rv_service_analysis)
    RecyclerView listView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    /**
     * Holds the index of the last page loaded successfully; a refresh resets the next request to 1
     * whatever its value.
     */
    private int pageIndex = 1;
    private final ServicesAnalysisAdapter servicesAdapter = new ServicesAnalysisAdapter();

    private void fetchClerkPage(boolean isRefresh) {
        // Example: with pageIndex 3, load-more asks for page 4 and refresh asks for page 1, and
        // each page holds 20 entries.
        int nextIndex = isRefresh ? 1 : this.pageIndex + 1;
        HttpRequest.post(ApiRequests.getPersonalServiceAnalysisList(nextIndex, 20, this.clerkId), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort(e.getMessage());
                // Both indicators are stopped because the failure path does not know whether a
                // refresh or a load-more was running.
                ServiceEvaluationAnalysisActivity.this.refreshLayout.finishRefresh();
                ServiceEvaluationAnalysisActivity.this.refreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                // The indicator is stopped before the result is checked, so a server-side error
                // also ends it.
                if (isRefresh) {
                    ServiceEvaluationAnalysisActivity.this.refreshLayout.finishRefresh();
                } else {
                    ServiceEvaluationAnalysisActivity.this.refreshLayout.finishLoadmore();
                }
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {
                    // pageIndex is committed only here, so a failed or rejected request leaves it
                    // unchanged.
                    pageIndex = nextIndex;
                    // Arrays.asList gives a fixed-size view of the parsed array. Refresh hands the
                    // adapter an ArrayList copy, while load-more passes this list to addData.
                    List<ServicesAnalysisBean> seriesList = Arrays.asList(new Gson().fromJson(resultCode.getPageList(), ServicesAnalysisBean[].class));
                    if (isRefresh) {
                        servicesAdapter.setNewData(new ArrayList<>(seriesList));
                    } else {
                        servicesAdapter.addData(seriesList);
                    }
                    int size = servicesAdapter.getItemCount();
                    // Example: the server reports 45 entries. After pages of 20, 20 and 5 the
                    // adapter holds 45, so load-more turns off, and a later refresh back to 20
                    // entries turns it on again.
                    ServiceEvaluationAnalysisActivity.this.refreshLayout.setLoadmoreFinished(size >= resultCode.getDataTotal());
                    return;
                }
                ToastUtils.showShort(resultCode.getMessage());
            }
        });
    }

    /**
     * Both requests share pageIndex and the adapter and differ only in endpoint and id.
     */
    private void fetchPageForRole(boolean isRefresh) {
        if (this.isShopkeeper) {
            fetchShopPage(isRefresh);
        } else {
            fetchClerkPage(isRefresh);
        }
    }

    private void fetchShopPage(boolean isRefresh) {
        int nextIndex = isRefresh ? 1 : this.pageIndex + 1;
        HttpRequest.post(ApiRequests.getStoreServiceAnalysisList(nextIndex, 20, this.shopId), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort(e.getMessage());
                ServiceEvaluationAnalysisActivity.this.refreshLayout.finishRefresh();
                ServiceEvaluationAnalysisActivity.this.refreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                if (isRefresh) {
                    ServiceEvaluationAnalysisActivity.this.refreshLayout.finishRefresh();
                } else {
                    ServiceEvaluationAnalysisActivity.this.refreshLayout.finishLoadmore();
                }
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {
                    pageIndex = nextIndex;
                    // Handled the same way as the clerk request, except that the parsed array is
                    // copied into an ArrayList before either path uses it.
                    List<ServicesAnalysisBean> list = new ArrayList<>(Arrays.asList(new Gson().fromJson(resultCode.getPageList(), ServicesAnalysisBean[].class)));
                    if (isRefresh) {
                        servicesAdapter.setNewData(new ArrayList<>(list));
                    } else {
                        servicesAdapter.addData(list);
                    }
                    int size = servicesAdapter.getItemCount();
                    ServiceEvaluationAnalysisActivity.this.refreshLayout.setLoadmoreFinished(size >= resultCode.getDataTotal());
                    return;
                }
                ToastUtils.showShort(resultCode.getMessage());
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            this.shopId = getIntent().getIntExtra("shopId", 0);
            this.userShopRole = getIntent().getIntExtra("userShopRole", 0);
            this.clerkId = getIntent().getIntExtra("clerkId", 0);
            this.isShopkeeper = getIntent().getBooleanExtra("isShopkeeper", false);
        }
        // autoRefresh starts a refresh that reaches onRefresh and so loads page 1. It runs after
        // initView has set the listener and after the extras, which decide the endpoint, have been
        // read.
        this.refreshLayout.autoRefresh();
    }

    private void initView() {
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        TopViewUtils.setTitle(this.topTitle, "服务分析");
        TopViewUtils.setBack(this.topTitle);
        this.listView.setLayoutManager(new LinearLayoutManager(this));
        this.listView.setAdapter(this.servicesAdapter);
        // Both gestures go through fetchPageForRole, with true meaning refresh and false meaning
        // load-more.
        this.refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                fetchPageForRole(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                fetchPageForRole(true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_service_evaluation_analysis);
        // initView must run first, because it binds the views and installs the listener that the
        // autoRefresh in initData triggers.
        initView();
        initData();
    }
}
