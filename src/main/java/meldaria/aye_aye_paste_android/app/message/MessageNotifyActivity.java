/*
 * Loads notices page by page and keeps the list, the empty label and the refresh widget in step
 * with each result. Both pull actions call loadPage. On success it updates page and either
 * replaces or extends the adapter data, and every outcome ends in finishLoading. A failed or
 * unparsable response leaves both page and the list unchanged.
 */
package meldaria.aye_aye_paste_android.app.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

import java.util.List;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.adapter.MessageListAdapter;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.MessageNotifyRspBean;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.PageJson;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

/**
 * detail: 消息通知列表 (公告、文档、消息)
 * <p>
 * Pages of 20 notices from ApiRequests.getUserMessageList. MessageListAdapter draws them, marks
 * a tapped one read and opens its link or MessageNotifyDetailsActivity. Pull down reloads page 1
 * (also on every return, so read marks are fresh), pull up loads the next page.
 */
public class MessageNotifyActivity extends BaseActivity {

    static final int PAGE_SIZE = 20;

    private SmartRefreshLayout refreshLayout;
    private TextView emptyTv;
    private MessageListAdapter adapter;
    /**
     * This is the last page loaded successfully, and load-more asks for page + 1. Example: with
     * page 3, load-more requests 4; if that fails, page stays 3 and the next pull asks for 4
     * again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notify);
        CustomTopView topView = findViewById(R.id.amn_top_view);
        TopViewUtils.setTitle(topView, getString(R.string.message_notify_title));
        adapter = new MessageListAdapter(this);
        RecyclerView rv = findViewById(R.id.amn_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        emptyTv = findViewById(R.id.amn_empty_tv);
        refreshLayout = findViewById(R.id.amn_refresh_layout);
        refreshLayout.setOnRefreshListener(layout -> loadPage(1));
        refreshLayout.setOnLoadmoreListener(layout -> loadPage(page + 1));
        // Shown only for this first load and dismissed by both callbacks; the pull actions rely on
        // the refresh header instead.
        showProgressDialog(getString(R.string.expanded_gold_loading));
        loadPage(1);
    }

    void loadPage(final int pageToLoad) {
        HttpRequest.get(ApiRequests.getUserMessageList(pageToLoad), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                PageJson<MessageNotifyRspBean> parsed = PageJson.parse(result, new TypeToken<List<MessageNotifyRspBean>>() {
                }.getType(), PAGE_SIZE);
                // A null parse result is handled the same way as a network failure.
                if (parsed == null) {
                    finishLoading(false, true);
                    return;
                }
                page = pageToLoad;
                // Page 1 replaces the list, so a pull-down refresh drops any earlier pages; later
                // pages are appended.
                if (pageToLoad == 1) {
                    adapter.setNewData(parsed.list);
                } else {
                    adapter.addData(parsed.list);
                }
                finishLoading(true, parsed.hasNextPage);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                finishLoading(false, true);
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animation, whichever gesture started the request. A
     * failure passes hasMore as true, so load-more stays available for a retry. The empty label
     * follows the adapter after the update; for example, it shows when the very first load fails.
     */
    private void finishLoading(boolean success, boolean hasMore) {
        refreshLayout.finishRefresh(success);
        refreshLayout.finishLoadmore(success);
        refreshLayout.setLoadmoreFinished(!hasMore);
        emptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
