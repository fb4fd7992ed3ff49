/*
 * Shows a paged, pull-to-refresh list of monthly bills fetched from the server. onCreate binds the
 * views and wires up the list. onResume and pull-to-refresh reset the page counter to 1 and
 * request the first page, while load-more requests whatever page the counter currently holds. Each
 * response is parsed from JSON into a page bean: page 1 replaces the adapter's rows, later pages
 * append to them, and the counter advances only when the server reports another page. The refresh
 * and load-more indicators are stopped after success, empty data, a server error or a network
 * failure.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.xunai.adapter.XunaiMonthlyBillAdapter;
import meldaria.aye_aye_paste_android.xunai.bean.BillAppDTO;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * Description:月度账单列表
 */
public class XunaiMonthlyBillListActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.aaol_bptrv)
    BasePullToRefreshView rvView;
    @BindView(R.id.ared_empty_tv)
    TextView aredEmptyTv;

    /**
     * Created once with the activity and reused across refreshes. loadBills either replaces or
     * appends its data.
     */
    private XunaiMonthlyBillAdapter billAdapter = new XunaiMonthlyBillAdapter();
    /**
     * One-based page number sent with the next request. It is reset to 1 on refresh and in
     * onResume, and set to the server's pageNum + 1 only when hasNextPage is true. For example, a
     * response for page 2 with hasNextPage set makes this 3.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_monthly_bill_list);
        // Must come after setContentView so the bound ids already exist in the hierarchy.
        ButterKnife.bind(this);
        setupTopTitle();
        setupRecyclerView();
    }

    private void setupTopTitle() {
        TopViewUtils.setTitle(topTitle, "月度账单");
        TopViewUtils.initTopView(topTitle);
    }

    private void setupRecyclerView() {
        rvView.setLayoutManager(new LinearLayoutManager(this));
        rvView.setAdapter(billAdapter);
        rvView.setEnableRefresh(true);
        rvView.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
                    @Override
                    public void onLoadmore(RefreshLayout refreshLayout) {
                        // The counter already names the next page, set from the last response.
                        loadBills();
                    }

                    // Restarts from page one, so the server answers with pageNum 1 and the adapter
                    // replaces its rows instead of appending to them.
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        pageNum = 1;
                        loadBills();
                    }
                });
        rvView.setRecyclerViewBackground(getResources().getColor(R.color.c_f6f6f6));
    }

    /**
     * Posts a request for the current pageNum; everything after that happens in the callback.
     * Several triggers (resume, refresh, load-more) all share this one counter.
     */
    private void loadBills() {
        HttpRequest2 itemJson = ApiRequests.getBillList(pageNum);
        HttpRequest.post(itemJson, new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    // An empty data string leaves nothing to parse. The indicators are stopped and
                    // both the list and the empty view keep their previous state.
                    if (DevStringUtils.isEmpty(resultCode.getData())) {
                        rvView.getSmartRefreshLayout().finishRefresh().finishLoadmore();
                        return;
                    }
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                    // BillAppDTO objects inside list instead of untyped maps.
                    TypeToken<BasePageBean<BillAppDTO>> typeToken = new TypeToken<BasePageBean<BillAppDTO>>() {
                    };
                    BasePageBean<BillAppDTO> pageBean = gson.fromJson(resultCode.getData(), typeToken.getType());
                    if (pageBean != null) {
                        if (pageBean.list != null && !pageBean.list.isEmpty()) {
                            // Replace versus append is decided by the page number the server
                            // returned, not by the local counter.
                            if (pageBean.pageNum == 1) {
                                billAdapter.setNewData(pageBean.list);
                            } else {
                                billAdapter.addData(pageBean.list);
                            }
                            rvView.setLoadMoreByTotal(pageBean.total);
                            if (pageBean.hasNextPage) {
                                pageNum = pageBean.pageNum + 1;
                            }
                        } else if (pageNum == 1) {
                            billAdapter.setNewData(new ArrayList<>());
                        }
                        // The empty-state text follows the server's total rather than the size of
                        // this page. For example, a total of 0 shows it and a total of 12 hides
                        // it.
                        aredEmptyTv.setVisibility(pageBean.total > 0 ? View.GONE : View.VISIBLE);
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
                // Reached after both the parsed-success path and the server-error toast, so the
                // spinners stop in either case.
                rvView.getSmartRefreshLayout().finishRefresh().finishLoadmore();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A transport failure leaves the list as it was and only stops the indicators and
                // shows a toast.
                rvView.getSmartRefreshLayout().finishRefresh().finishLoadmore();
                ToastUtils.showShort("请求失败");
            }
        });
    }

    /**
     * Runs after onCreate and on every return to the screen. This is what makes the first load
     * happen, and it means the list is rebuilt from page one each time the screen becomes visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        loadBills();
    }
}
