/*
 * Wires the list screen in onCreate and starts the first load under a progress dialog. loadPage
 * requests one page, parses it with PageJson.parse and either replaces the adapter data (page 1)
 * or appends to it. finishLoading then closes whichever refresh indicator is running and toggles
 * the empty text. page changes only after a page parses, and the load-more listener always asks
 * for the page after it.
 */
package meldaria.aye_aye_paste_android.app.activity;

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
import meldaria.aye_aye_paste_android.app.adapter.ExpandedGoldDetailAdapter;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ExpandUsedDetailVO;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.PageJson;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

/**
 * detail: 拓展金明细 (收支记录)
 * <p>
 * Opened from the expanded-gold screen's "明细". Pages of 20 records come from
 * ApiRequests.getExpandUsedDetail: {"code":..., "data":{"list":[...], "hasNextPage":...}} (a bare
 * list under "data" is read too). Pull down reloads page 1, pulling up loads the next page until
 * a page comes back short or hasNextPage is false. A record with an order code opens that order
 * (ExpandedGoldDetailAdapter).
 */
public class ExpandedGoldListActivity extends BaseActivity {

    /**
     * Passed to PageJson.parse with every reply.
     */
    static final int PAGE_SIZE = 20;

    private SmartRefreshLayout refreshLayout;
    private TextView emptyTv;
    private final ExpandedGoldDetailAdapter adapter = new ExpandedGoldDetailAdapter();
    /**
     * The last page loaded successfully. A failed load leaves it unchanged, so with page 3 a
     * failed load-more asks for page 4 again next time.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expanded_gold_list);
        CustomTopView topView = findViewById(R.id.aegl_top_view);
        TopViewUtils.setTitle(topView, getString(R.string.expanded_gold_list_title));
        RecyclerView rv = findViewById(R.id.aegl_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        emptyTv = findViewById(R.id.aegl_empty_tv);
        refreshLayout = findViewById(R.id.aegl_refresh_layout);
        // Pull-down always restarts at page 1, which replaces the list.
        refreshLayout.setOnRefreshListener(layout -> loadPage(1));
        // page is read when the gesture fires, not when the listener is set.
        refreshLayout.setOnLoadmoreListener(layout -> loadPage(page + 1));
        showProgressDialog(getString(R.string.expanded_gold_loading));
        loadPage(1);
    }

    void loadPage(final int pageToLoad) {
        HttpRequest.get(ApiRequests.getExpandUsedDetail(pageToLoad), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                PageJson<ExpandUsedDetailVO> parsed = PageJson.parse(result, new TypeToken<List<ExpandUsedDetailVO>>() {
                }.getType(), PAGE_SIZE);
                // An unparsable reply counts as a failure: the list is untouched and load-more
                // stays available.
                if (parsed == null) {
                    finishLoading(false, true);
                    return;
                }
                page = pageToLoad;
                // Page 1 replaces the data so a refresh drops earlier pages; later pages append.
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

    private void finishLoading(boolean success, boolean hasMore) {
        // Both indicators are finished, whichever gesture started this load; finishing the idle
        // one changes nothing visible.
        refreshLayout.finishRefresh(success);
        refreshLayout.finishLoadmore(success);
        // Load-more is switched off once the reply says there is no next page.
        refreshLayout.setLoadmoreFinished(!hasMore);
        // Decided from the adapter's contents after each result, so a failed first load with no
        // data shows the empty text.
        emptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
