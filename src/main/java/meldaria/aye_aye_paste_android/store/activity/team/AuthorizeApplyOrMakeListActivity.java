/*
 * Shows a paged list of application entries for the order whose number arrives in the "OrderNo"
 * intent extra. onCreate binds the views, sets the title, and wires the adapter and load-more
 * listener, then fetches page 1. Later pages are fetched only when the user pulls up, through
 * fetchPage. Every response, good or bad, ends in updateLoadingState. That method picks between
 * the empty image and the list, and turns load-more off once a page brings fewer than 10 rows.
 * Rows from all pages build up in one list that is never cleared.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.team.ApplyOrMakeAdapter;
import meldaria.aye_aye_paste_android.store.bean.team.ApplyMakeListBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*授权申请名单/授权生成名单*
 *
 * */
public class AuthorizeApplyOrMakeListActivity extends BaseActivity {


    @BindView(R.id.aaml_lv)
    ListView aamlLv;
    @BindView(R.id.aaoml_empty_iv)
    ImageView aaomlEmptyIv;
    @BindView(R.id.aaoml_ll)
    LinearLayout aaomlLl;
    @BindView(R.id.aaml_srl)
    SmartRefreshLayout aamlSrl;
    /**
     * Page numbers start at 1. The load-more listener advances this before each request, and a
     * failed request steps it back, so it holds the last page loaded or being loaded.
     */
    private int pageIndex = 1;
    /**
     * Row count of the most recent successful page. It stays 0 until one arrives, so a failed
     * first request leaves load-more switched off.
     */
    private int lastPageSize = 0;
    private ApplyOrMakeAdapter adapter;
    /**
     * Rows of every page loaded so far, in page order. It is only appended to, and it is handed to
     * the adapter whole after each page.
     */
    private List<ApplyMakeListBean.DataBean> dataList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 防止截屏或显示屏幕截图
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_apply_or_make_list);
        ButterKnife.bind(this);
        setupTitle();
        initView();
        // Uses pageIndex, which is still 1 here, for the first request.
        loadFirstPage();
    }

    /**
     * Asks for one page of the list for the current user and order. A success appends that page's
     * rows. A failure or an error code steps pageIndex back, so the next pull asks for the same
     * page again; page 1 is never stepped below.
     */
    private void fetchPage(int requestPage) {
        HttpRequest.postJsonAction(ApiRequests.getLicensePlateApplyList(PriceFormatUtils.getUserId(), getIntent().getStringExtra("OrderNo"), requestPage), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (pageIndex > 1) pageIndex--;
                updateLoadingState();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                MessageCode messageCode = MessageCode.parse(result.toString());
                if (messageCode.isSuccess()) {
                    ApplyMakeListBean applyMakeListBean = new Gson().fromJson(result.toString(), ApplyMakeListBean.class);
                    dataList.addAll(applyMakeListBean.getData());
                    // Records only this page's size, not the running total, so the load-more
                    // decision looks at the newest page alone.
                    lastPageSize = applyMakeListBean.getData().size();
                    adapter.setItems(dataList);
                    adapter.notifyDataSetChanged();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
                updateLoadingState();
            }


        });
    }

    private void loadFirstPage() {
        fetchPage(pageIndex);
    }

    private void setupLoadMore() {
        aamlSrl.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex++;
                fetchPage(pageIndex);
            }

        });
    }

    private void setupTitle() {
        CustomTopView mTopView = (CustomTopView) findViewById(R.id.top_title);
        TopViewUtils.setTitle(mTopView, "申请名单");
        TopViewUtils.bindBack(mTopView);
    }

    /**
     * Chooses between the empty image and the list, then sets the load-more state from the
     * row count of the last page fetched.
     */
    private void updateLoadingState() {
        if (dataList == null || dataList.size() < 1) {
            aaomlLl.setBackgroundColor(getResources().getColor(R.color.c_fafafa));
            aaomlEmptyIv.setVisibility(View.VISIBLE);
            aamlLv.setVisibility(View.GONE);
        } else {
            aaomlLl.setBackgroundColor(getResources().getColor(R.color.c_f0f0f0));
            aaomlEmptyIv.setVisibility(View.GONE);
            aamlLv.setVisibility(View.VISIBLE);
            // Ends any load-more spinner still running once rows are on screen.
            aamlSrl.finishLoadmore();
        }
        // Compared against the last page fetched, so a page of fewer than 10 rows turns load-more
        // off.
        if (lastPageSize < 10) {
            // Example: pages of 10 and then 4 rows leave lastPageSize at 4 after the second, which
            // switches load-more off here. An error response leaves lastPageSize at its earlier
            // value.
            aamlSrl.setLoadmoreFinished(true);//关闭加载功能
        } else {
            aamlSrl.setLoadmoreFinished(false);//开启加载功能
            aamlSrl.finishLoadmore();
        }
    }

    private void initView() {
        adapter = new ApplyOrMakeAdapter(this);
        aamlLv.setAdapter(adapter);
        // Pull-to-refresh is off, so nothing ever clears dataList or resets pageIndex while the
        // screen is open.
        aamlSrl.setEnableRefresh(false);
        setupLoadMore();
    }
}
