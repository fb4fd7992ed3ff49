/*
 * Shows a paged, pull-to-refresh list of negative reviews for the shops, supervisor and role
 * passed in the launching Intent. onCreate reads the extras first, then binds the views and wires
 * the list so that pulling down calls loadPage(true) and reaching the end calls loadPage(false).
 * loadPage sends one request for 20 rows. On success it fills or appends to the adapter, and it
 * always closes the refresh or load-more indicator. pageIndex is the state shared between calls
 * and holds the last page that loaded successfully.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.evaluation.widget.DividerItemDecoration;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.bean.SupervisorDataRspBean;
import meldaria.aye_aye_paste_android.xunai.adapter.XunaiSupervisorBadCommentAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.app.toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 功  能： 寻爱 - 负面评价列表
 */
public class XunaiSupervisorBadCommentListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView topTitle;

    @BindView(R.id.list_bad_comment)
    BasePullToRefreshView listBadCommentView;
    private XunaiSupervisorBadCommentAdapter adapter;
    /**
     * Null when the Intent is missing or has no shopIds extra; it is passed unchanged into every
     * request.
     */
    ArrayList<Integer> shopIds;    // 要请求的门店信息
    private int supervisorId;
    private int userShopRole;
    /**
     * Last page that loaded successfully; it starts at 1 and is set back to 1 by each successful
     * refresh.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervisor_bad_comment_list);
        // initData must run before initView, because the adapter mode depends on supervisorId and
        // the automatic refresh at the end of initView already needs shopIds, supervisorId and
        // userShopRole.
        initData();
        initView();
    }

    /**
     * 加载负面评价列表，刷新时从第一页开始，否则加载下一页
     */
    private void loadPage(final boolean refresh) {
        // Example: with pageIndex 3, load-more asks for page 4 while refresh asks for page 1.
        // pageIndex moves only in onSuccess, so a failed load-more asks for page 4 again on the
        // next try.
        final int requestPage = refresh ? 1 : pageIndex + 1;
        HttpRequest.send(ApiRequests.getBadCommentList(requestPage, 20, shopIds, userShopRole, supervisorId), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                ToastUtils.showShort(error.getMessage());
                // Both indicators are closed because the failure callback cannot tell which kind
                // of load started it.
                listBadCommentView.finishRefresh();
                listBadCommentView.finishLoadmore();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                // The indicator is closed before the reply is parsed, so it also stops when the
                // server reports an error.
                if (refresh) {
                    listBadCommentView.finishRefresh();
                } else {
                    listBadCommentView.finishLoadmore();
                }
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    List<SupervisorDataRspBean.BadCommentSimpleVO.BadCommentSimpleDTO> datas = Arrays.asList(gson.fromJson(resultCode.getPageList(), SupervisorDataRspBean.BadCommentSimpleVO.BadCommentSimpleDTO[].class));

                    if (refresh) {
                        // Refresh replaces all rows, and the copy hands the adapter a growable
                        // ArrayList instead of the fixed-size list from Arrays.asList.
                        adapter.setNewData(new ArrayList<>(datas));
                    } else {
                        adapter.addData(datas);
                    }
                    pageIndex = requestPage;
                    // Hands the server's total row count to the list view after every successful
                    // page.
                    listBadCommentView.setLoadMoreByTotal(resultCode.getDataTotal());
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        // Without an Intent the fields keep their Java defaults: shopIds is null and both ints are
        // 0, so userShopRole is 0 here rather than the extra's fallback of 1.
        if (intent == null) return;
        shopIds = intent.getIntegerArrayListExtra("shopIds");
        supervisorId = intent.getIntExtra("supervisorId", 0);
        userShopRole = intent.getIntExtra("userShopRole", 1);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "门店营运监控");
        TopViewUtils.setDefault(topTitle);

        // A positive supervisorId selects adapter mode 1. A value of 0, which is the fallback when
        // the extra is absent, selects mode 2.
        int mode = (supervisorId > 0) ? 1 : 2;
        adapter = new XunaiSupervisorBadCommentAdapter(this, mode);
        listBadCommentView.setLayoutManager(new LinearLayoutManager(this));
        listBadCommentView.getRecycler().addItemDecoration(new DividerItemDecoration(XunaiSupervisorBadCommentListActivity.this, 1, R.color.c_f6f6f6,true));
        listBadCommentView.setAdapter(adapter);
        listBadCommentView.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadPage(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadPage(true);
            }
        });
        // Starts the first load through the refresh path, so page 1 is fetched without any user
        // action.
        listBadCommentView.autoRefresh();

    }

}
