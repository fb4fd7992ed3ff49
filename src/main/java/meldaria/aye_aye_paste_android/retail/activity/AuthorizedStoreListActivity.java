/*
 * Shows a paged, pull-to-refresh list of stores fetched with RetailApi.getStaffList, appending
 * each page's items to dataList and handing that list to the adapter. onCreate binds the views,
 * sets the title, wires the adapter and the apply-store button, registers the refresh and
 * load-more listeners, requests page 1 and then registers on the event bus. Pull-to-refresh and an
 * event with code 102 both clear dataList and restart at page 1, while load-more advances
 * pageIndex and asks for the next page. Every response, whether success, error code or failure,
 * ends in updateLoadState, which stops the loading indicators and, for page 1 only, shows or hides
 * an empty hint.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.RecyclerViewNoBugLinearLayoutManager;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.AuthorizedStoreListAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreListBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class AuthorizedStoreListActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadmoreListener {


    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aasl_bptrv)
    BasePullToRefreshView mAaslBptrv;

    @BindView(R.id.vid_apply_store)
    TextView vid_apply_store;

    private AuthorizedStoreListAdapter adapter;
    private View emptyView;
    private TextView emptyText;
    /**
     * One-based number of the page most recently requested; load-more increments it before
     * requesting and a failed later page rolls it back.
     */
    private int pageIndex = 1;
    /**
     * Holds the items of every page loaded since the last reset and is passed to the adapter after
     * each successful page.
     */
    private List<AuthorizedStoreListBean.DataBean.ListBean> dataList = new ArrayList<>();

    /**
     * page is captured so the callbacks know which request finished, independent of later changes
     * to pageIndex.
     */
    private void requestStoreList(final int page) {
        HttpRequest.send(RetailApi.getStaffList(page), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Rolls back a failed load-more so the next one asks for the same page again:
                // load-more sets pageIndex to 3, page 3 fails, pageIndex returns to 2 and the next
                // load-more requests 3. If pageIndex has changed since this request was sent, it
                // is left alone.
                if (page > 1 && page == pageIndex) {
                    pageIndex = page - 1;
                }
                updateLoadState(page);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    AuthorizedStoreListBean  bean = new Gson().fromJson(jsonObject.toString(),AuthorizedStoreListBean.class);
                    // Items are appended, not replaced; callers clear dataList before requesting
                    // page 1.
                    dataList.addAll(bean.data.list);
                    adapter.setNewData(dataList);
                    // hasNextPage decides load-more each time, so a refresh can re-enable it after
                    // the last page had turned it off.
                    if (!bean.data.hasNextPage){
                        mAaslBptrv.setLoadmoreFinished(true);
                    }else{
                        mAaslBptrv.setLoadmoreFinished(false);
                    }
                } else {
                    showToast(resultCode.getMessage());
                }
                // Runs for error codes too, so the indicators stop and the empty hint is updated.
                updateLoadState(page);
            }

        });
    }

    private void updateLoadState(int curPage) {
        if (mAaslBptrv != null) {
            mAaslBptrv.finishLoadmore();
            mAaslBptrv.finishRefresh();
        }
        // on the first page, show an empty hint as footer when there are no items
        if (curPage == 1) {
            // The hint footer is inflated and added once; on later page-1 results only its text
            // visibility is toggled.
            if (AppHelper.isListEmpty(dataList)) {
                if (emptyView == null) {
                    emptyView = UiUtils.inflate(R.layout.fv_empty);
                    emptyText = (TextView) emptyView.findViewById(R.id.fe_empty_tv);
                    mAaslBptrv.addFooterView(emptyView);
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                }
            } else {
                if (emptyView != null) {
                    emptyText.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setupTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "门店");
        TopViewUtils.setTitleStyle(mTopTitle);
    }


    private void initData() {
        requestStoreList(pageIndex);
    }

    private void initListener() {
        mAaslBptrv.setOnRefreshListener(this);
        mAaslBptrv.setOnLoadMoreListener(this);
    }

    private void initView() {
        adapter = new AuthorizedStoreListAdapter(this);
        mAaslBptrv.setAdapter(adapter);
        mAaslBptrv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

        // Opens the apply-store page through RetailUtils with a click guard.
        ClickUtils.setOnClick(vid_apply_store, view -> {
            RetailUtils.openPageWithClickGuard(AuthorizedStoreListActivity.this, new ClickUtils.ClickAssist());
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorized_store_list);
        ButterKnife.bind(this);

        setupTopTitle();
        initView();
        initListener();
        // Must follow initView and initListener, since the response callbacks use the adapter and
        // the pull-to-refresh view.
        initData();
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so no events are delivered after destruction.
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Code 102 triggers the same reset as pull-to-refresh.
        if (event.code == 102) {
            try {
                dataList.clear();
                pageIndex = 1;
                requestStoreList(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        pageIndex += 1;
        requestStoreList(pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing first makes the page-1 response replace the list rather than being appended to
        // old items.
        dataList.clear();
        pageIndex = 1;
        requestStoreList(1);
    }
}
