/*
 * Shows a paged list of technician analysis rows for one shop, loaded from the server 20 rows at a
 * time. onCreate sets the layout, then initView binds the views and hooks pull-to-refresh and
 * load-more to requestList, then initData reads the shop id and starts an automatic refresh, which
 * leads to requestList(true). requestList posts the request and, in its callback, either replaces
 * or appends the adapter rows and moves pageIndex, the one piece of paging state shared between
 * calls.
 */
package meldaria.aye_aye_paste_android.evaluation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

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
import meldaria.aye_aye_paste_android.evaluation.adapter.TechnicianAnalysisAdapter;
import meldaria.aye_aye_paste_android.evaluation.bean.TechnicianAnalysisBean;
import meldaria.aye_aye_paste_android.evaluation.bean.TechnicianAnalysisRequestBean;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dev.utils.app.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class TechnicianEvaluationAnalysisActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;

    @BindView(R.id.list_view)
    BasePullToRefreshView listView;

    private final TechnicianAnalysisAdapter adapter = new TechnicianAnalysisAdapter();

    /**
     * Last page that loaded successfully; a load-more asks for the page after it.
     */
    int pageIndex = 1;

    /**
     * Shop id from the launching intent, sent with every request; 0 when the extra is absent.
     */
    int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_clerk_evaluation_analysis);

        // initView must run first: it binds listView, which initData uses to start the refresh.
        initView();
        initData();
    }

    private void requestList(final boolean isRefresh) {
        // Refresh always restarts at page 1, while load-more asks for the next page, e.g.
        // pageIndex 3 gives page 4.
        int page = isRefresh ? 1 : pageIndex + 1;
        TechnicianAnalysisRequestBean requestBean =
                new TechnicianAnalysisRequestBean(page, 20, shopId);
        HttpRequest.postJsonAction(
                ApiRequests.getTechnicianAnalysis(requestBean),
                new AbsCallback<String>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        ToastUtils.showShort(e.getMessage());
                        // Both indicators are stopped because this callback does not know which
                        // one started the request; pageIndex is left as is, so the next load-more
                        // retries the same page.
                        listView.finishRefresh();
                        listView.finishLoadmore();
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, String response) {
                        if (isRefresh) {
                            listView.finishRefresh();
                        } else {
                            listView.finishLoadmore();
                        }

                        ResultCode resultCode = ResultCode.getResultCode(response);
                        if (resultCode.isSuccess()) {
                            TechnicianAnalysisBean[] array =
                                    new Gson().fromJson(resultCode.getPageList(), TechnicianAnalysisBean[].class);
                            List<TechnicianAnalysisBean> list = new ArrayList<>(Arrays.asList(array));
                            if (isRefresh) {
                                // Refresh replaces all rows with the new page; load-more below
                                // appends to the rows already shown.
                                adapter.setNewData(new ArrayList<>(list));
                            } else {
                                adapter.addData(list);
                            }
                            // Passes the server's total count to the list, which uses it for its
                            // load-more state.
                            listView.setLoadMoreByTotal(resultCode.getDataTotal());
                            // Advanced only after a successful result, so a rejected result code
                            // keeps the old page for the next attempt.
                            pageIndex = page;
                        } else {
                            ToastUtils.showShort(resultCode.getMessage());
                        }
                    }
                }
        );
    }

    private void initData() {
        // Without an intent there is no shop id, so no request is started and the list stays
        // empty.
        if (getIntent() == null) {
            return;
        }
        shopId = getIntent().getIntExtra("shopId", 0);
        listView.autoRefresh();
    }

    private void initView() {
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        //设置Title
        TopViewUtils.setTitle(topTitle, "技师分析");
        TopViewUtils.applyStyle(topTitle);

        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);

        listView.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestList(true);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestList(false);
            }
        });
    }
}
