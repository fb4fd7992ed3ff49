/*
 * Lists the retail white list one page at a time, removes a dealer on request, and reloads from
 * page 1 when an EventBus message with code 108 arrives. Only load-more is enabled. It calls
 * loadPage(pageIndex + 1), and pageIndex advances only after a successful reply, so a failed page
 * is requested again on the next pull. A page-1 reply replaces the list instead of adding to it.
 * finishLoading switches between the list and the empty text, and removals reuse it with page 1 so
 * that removing the last row shows the empty text.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store.adapter.RetailWhiteListAdapter;
import meldaria.aye_aye_paste_android.store.bean.RetailWhiteListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The dealers on the retail white list, page by page. A dealer can be removed here, and added
 * through AddWhiteListActivity, after which the list loads again.
 */
public class RetailWhiteListActivity extends BaseActivity implements RetailWhiteListAdapter.OnRemoveListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.arwl_bptrv)
    BasePullToRefreshView mArwlBptrv;
    @BindView(R.id.arwl_empty_tv)
    TextView mArwlEmptyTv;
    @BindView(R.id.arwl_add_white_list_tv)
    TextView mArwlAddWhiteListTv;

    private RetailWhiteListAdapter adapter;
    /**
     * Holds the last page that loaded successfully, starting at 1; loadPage updates it only in the
     * success branch.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_white_list);
        ButterKnife.bind(this);
        // Registration is matched by the unregister in onDestroy; without it, onEvent would never
        // receive the code 108 message.
        EventBus.getDefault().register(this);
        TopViewUtils.setTitle(mTopTitle, "白名单");
        TopViewUtils.applyStyle(mTopTitle);

        adapter = new RetailWhiteListAdapter(this);
        adapter.setListener(this);
        mArwlBptrv.setAdapter(adapter);
        mArwlBptrv.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off, so a fresh list comes only from the code 108 event or from
        // opening the screen again.
        mArwlBptrv.setEnableRefresh(false);
        mArwlBptrv.setOnLoadMoreListener(refreshLayout -> loadPage(pageIndex + 1));
        loadPage(pageIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.arwl_add_white_list_tv)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.arwl_add_white_list_tv) {
            ActivityNavigator.openClass(this, AddWhiteListActivity.class);
        }
    }

    /**
     * Code 108 is posted when a dealer has been added to the white list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.code == 108) {
            // Resetting to page 1 makes the reply clear the old rows, so an added dealer is not
            // appended twice.
            pageIndex = 1;
            loadPage(pageIndex);
        }
    }

    private void loadPage(final int page) {
        HttpRequest.get(RetailApi.getPagedRecords(page), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    RetailWhiteListBean bean = new Gson().fromJson(result.toString(), RetailWhiteListBean.class);
                    // Clearing is deferred until the reply arrives, so a failed reload keeps the
                    // current rows on screen.
                    if (page == 1) {
                        adapter.getData().clear();
                    }
                    adapter.addData(bean.data.list);
                    pageIndex = page;
                    // Once hasNextPage is false, load-more is disabled; a page-1 reload with more
                    // pages enables it again.
                    mArwlBptrv.setLoadmoreFinished(!bean.data.hasNextPage);
                } else {
                    showToast(resultCode.getMessage());
                }
                // Runs after both successful and error replies, so the load-more spinner always
                // stops.
                finishLoading(page);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                finishLoading(page);
            }
        });
    }

    private void finishLoading(int page) {
        // Returns early when the list view field is null, so a late callback does not touch a
        // missing view.
        if (mArwlBptrv == null) {
            return;
        }
        mArwlBptrv.finishLoadmore();
        // The empty text is only re-evaluated for page 1, because a later page can only add rows.
        if (page == 1) {
            boolean empty = adapter.getData().isEmpty();
            mArwlBptrv.setVisibility(empty ? View.GONE : View.VISIBLE);
            mArwlEmptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRemove(final int position, int userId) {
        showProgressDialog("");
        // The dealer's userId is sent as a string to the URL built by RetailApi.getAgentDetail.
        HttpRequest.post(RetailApi.getAgentDetail(String.valueOf(userId)), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    // The row at the position captured when the remove was tapped is dropped
                    // locally; the list is not reloaded from the server.
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                    // Passes page 1 so the empty text appears when the last row has just been
                    // removed.
                    finishLoading(1);
                }
                // Shown after the local removal, so an error reply also reaches the user.
                showToast(resultCode.getMessage());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
            }
        });
    }
}
