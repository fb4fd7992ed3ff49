/*
 * Shows the patrol tasks as a paged list in a pull-to-refresh view. initView attaches the adapter
 * and routes both refresh and load-more to initData, which posts a page request for the current
 * pageNum. A reply for page 1 replaces the rows and a later page is appended. pageNum is the
 * shared cursor: refresh resets it to 1, a page reporting hasNextPage moves it forward, and
 * load-more reuses it as is.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.bean.SupervisorDataRspBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.xunai.adapter.XunaiPatrolTaskAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import dev.utils.app.toast.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 巡店任务
 */
public class XunaiPatrolTaskActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.aaol_bptrv)
    BasePullToRefreshView mAaolBptrv;
    @BindView(R.id.ared_empty_tv)
    TextView tvEmpty;

    /**
     * Created in initView; the response callback writes rows into it.
     */
    private XunaiPatrolTaskAdapter adapter;
    /**
     * Next page to request. It starts at 1 and moves forward only when a non-empty reply reports
     * hasNextPage.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_patrol_task);
        ButterKnife.bind(this);
        initTitle();
        // initView must run before initData so the adapter exists when the reply arrives.
        initView();
        initData();
    }

    private void initTitle() {
        TopViewUtils.setTitle(topTitle, "巡店任务");
        TopViewUtils.initBack(topTitle);
    }

    private void initData() {
        // Each call requests whatever pageNum holds at that moment.
        HttpRequest.post(RetailApi.getPagedOrders(pageNum), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ResultCode rc = ResultCode.getResultCode(object.toString());
                if (rc.isSuccess()) {
                    // The anonymous TypeToken subclass keeps the generic element type, so the list
                    // is parsed into task page objects rather than untyped maps.
                    Type type = new TypeToken<BasePageBean<SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO.ShopPatrolTaskPageVO>>() {
                    }.getType();
                    BasePageBean page = JsonUtils.fromJsonByType(rc.getData(), type);
                    if (page != null) {
                        // An empty or missing list leaves pageNum untouched, and empties the
                        // rows only when page 1 was asked for.
                        if (page.list != null && !page.list.isEmpty()) {
                            // Replace or append is decided by the page number in the reply, not by
                            // the local field.
                            if (page.pageNum == 1) {
                                adapter.setNewData(page.list);
                            } else {
                                adapter.addData(page.list);
                            }
                            // Passes the server's total count to the list view.
                            mAaolBptrv.setLoadMoreByTotal(page.total);
                            if (page.hasNextPage) {
                                // For example, a reply for page 2 with hasNextPage true makes the
                                // next load-more request page 3.
                                pageNum = page.pageNum + 1;
                            }
                        } else if (pageNum == 1) {
                            adapter.setNewData(new ArrayList<>());
                        }
                        // The empty hint follows the server total rather than the adapter's row
                        // count.
                        tvEmpty.setVisibility(page.total > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        // A success code whose data fails to parse still toasts the server
                        // message.
                        ToastUtils.showShort(rc.getMessage());
                    }
                } else {
                    ToastUtils.showShort(rc.getMessage());
                }
                // The refresh indicator is finished for every answer, including an empty page.
                mAaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception cause) {
                // Failures toast the exception text and also stop the refresh and load-more
                // indicators.
                ToastUtils.showShort(cause.getMessage());
                mAaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
            }
        });
    }

    private void initView() {
        adapter = new XunaiPatrolTaskAdapter(this);
        mAaolBptrv.setLayoutManager(new LinearLayoutManager(this));
        mAaolBptrv.setAdapter(adapter);
        mAaolBptrv.setRecyclerViewBackground(getResources().getColor(R.color.white));
        mAaolBptrv.setOnRefreshListener(this::onRefresh);
        mAaolBptrv.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Keeps pageNum, so this requests the page that the previous reply pointed to.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * Resetting to 1 makes the reply replace the existing rows instead of appending to them.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        initData();
    }
}
