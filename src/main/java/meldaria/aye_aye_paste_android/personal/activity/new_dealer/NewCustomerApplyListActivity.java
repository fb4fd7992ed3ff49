/*
 * Shows a paged list of new-customer applications with pull-to-refresh and load-more. Both
 * gestures and an EventMessage with code 129 funnel into loadApplyList, which hands the requested
 * page to its callback so each response is applied for that page, not for whatever pageIndex has
 * become. onLoadmore advances pageIndex before asking, and a failed or rejected page rolls it back
 * only if no other request has changed it since. Each successful response rebuilds the adapter
 * from dataList and sets whether more pages exist, and every response ends the loading indicators.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.RecyclerViewNoBugLinearLayoutManager;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.adapter.NewCustomerApplyListAdapter;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewCustomerApplyListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewCustomerApplyListActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadmoreListener {

    private NewCustomerApplyListAdapter adapter;

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.ancal_bptrv)
    BasePullToRefreshView mAncalBptrv;
    @BindView(R.id.ancal_empty_tv)
    TextView mAncalEmptyTv;
    /**
     * Page of the latest request. onRefresh and the event set it to 1, and onLoadmore adds one
     * before asking.
     */
    private int pageIndex = 1;
    /**
     * Holds the rows of every page loaded so far. It is cleared when page 1 arrives or on event
     * code 129, and the adapter is handed this same list each time.
     */
    private List<NewCustomerApplyListBean.DataBean.ListBean> dataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_customer_apply_list);
        ButterKnife.bind(this);
        initView();
        initTopTitle();
        initListener();
        initData();
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    private void initData() {
        loadApplyList(pageIndex);
    }

    private void initListener() {
        mAncalBptrv.setOnRefreshListener(this);
        mAncalBptrv.setOnLoadMoreListener(this);
    }

    private void initView() {
        adapter = new NewCustomerApplyListAdapter(this);
        mAncalBptrv.setAdapter(adapter);
        mAncalBptrv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mAncalBptrv.setRecyclerViewBackgroundColor(getResources().getColor(R.color.c_f3f3f3));
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "新客户申请");
        TopViewUtils.setup(mTopTitle);
    }

    @Override
    public void onRefresh(RefreshLayout ref) {
        // Ask for page 1 again. The old rows are replaced only once it arrives, so they stay in
        // view if the request fails.
        pageIndex = 1;
        loadApplyList(pageIndex);
    }

    @Override
    public void onLoadmore(RefreshLayout ref) {
        // Increments before the request; a failed page is rolled back and asked for again.
        pageIndex++;
        loadApplyList(pageIndex);
    }

    /**
     * 申请列表
     */
    private void loadApplyList(int pageIndex) {
        // The callback uses the parameter pageIndex, the page this request asked for, and reads
        // the field through NewCustomerApplyListActivity.this.
        HttpRequest.send(ApiRequests.createCurrentPageRequest(pageIndex), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                // Example: load-more raised the field to 3 and page 3 failed, so it drops back to
                // 2 and the next load-more asks for 3 again. If a refresh has reset the field to 1
                // in the meantime, the guard leaves it alone, and page 1 is never rolled back.
                if (pageIndex > 1 && pageIndex == NewCustomerApplyListActivity.this.pageIndex) NewCustomerApplyListActivity.this.pageIndex--;
                finishLoading(pageIndex);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    NewCustomerApplyListBean customerApplyListBean = gson.fromJson(object.toString(), NewCustomerApplyListBean.class);
                    // Page 1 replaces the rows; later pages are appended. Then the whole list goes
                    // to the adapter.
                    if (pageIndex == 1) dataList.clear();
                    dataList.addAll(customerApplyListBean.data.list);
                    adapter.setNewData(dataList);
                    // A false hasNextPage stops further load-more; true turns it back on, for
                    // example after a refresh.
                    if (!customerApplyListBean.data.hasNextPage) {
                        mAncalBptrv.setLoadmoreFinished(true);
                    } else {
                        mAncalBptrv.setLoadmoreFinished(false);
                    }
                } else {
                    // A rejected page is rolled back under the same guard as a failed one, and
                    // then the server's message is shown.
                    if (pageIndex > 1 && pageIndex == NewCustomerApplyListActivity.this.pageIndex) NewCustomerApplyListActivity.this.pageIndex--;
                    showToast(resultCode.getMessage());
                }
                // Runs after both outcomes of a response, so the indicators stop whether or not
                // the page was accepted.
                finishLoading(pageIndex);
            }
        });
    }

    /**
     * 加载完成
     */
    private void finishLoading(int pageIndex) {
        if (mAncalBptrv != null) {
            mAncalBptrv.finishLoadmore();
            mAncalBptrv.finishRefresh();
            // Only a page-1 load dismisses the dialog, and only while the list view is bound.
            if (pageIndex == 1) {
                PreDealUtils.dismissDialog(dialog);
            }
        }
        if (pageIndex == 1) {
            updateEmptyView();
        }
    }

    /**
     * 更新空白页
     */
    private void updateEmptyView() {
        if (adapter != null && adapter.getData().size() > 0) {
            mAncalBptrv.setVisibility(View.VISIBLE);
            mAncalEmptyTv.setVisibility(View.GONE);
        } else {
            mAncalBptrv.setVisibility(View.GONE);
            mAncalEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Unlike onRefresh, this empties dataList before the new page 1 arrives.
        if (eventMessage.code == 129) {
            try {
                pageIndex = 1;
                dataList.clear();
                loadApplyList(pageIndex);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
