/*
 * Shows the conversion records as a paged list with no filter. onCreate binds the views, sets up
 * the adapter and load-more, then requests page 1. Every successful page is appended to recordList
 * and the whole list is given to the adapter; the server's hasNextPage turns load-more on or off.
 * pageIndex tracks the page last requested, and finishRequest ends the load-more animation and,
 * after page 1, chooses between the list and the empty text.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store.adapter.RetailConvertRecordAdapter;
import meldaria.aye_aye_paste_android.store.bean.RetailConvertRecordBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class RetailConvertRecordActivity extends BaseActivity implements OnLoadmoreListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.arcr_bptrv)
    BasePullToRefreshView mArcrBptrv;
    @BindView(R.id.arcr_empty_tv)
    TextView mArcrEmptyTv;

    /**
     * Created in initView before the first request, so callbacks can use it directly.
     */
    private RetailConvertRecordAdapter adapter;

    /**
     * Starts at 1 and grows with each load-more, stepping back when a request fails; this screen
     * never resets the list.
     */
    private int pageIndex = 1;
    /**
     * Holds every loaded page in order and is passed whole to the adapter after each success.
     */
    private List<RetailConvertRecordBean.DataBean.ListBean> recordList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_convert_record);
        ButterKnife.bind(this);

        initTitle();
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // The first load uses pageIndex, which is still 1 here.
        requestData(pageIndex);
    }

    /**
     * Unlike the consume detail screen, no progress dialog is shown and no query id is checked,
     * since the list is never reset.
     */
    private void requestData(final int page) {

        HttpRequest.send(RetailApi.getListPage(page), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    RetailConvertRecordBean bean = new Gson().fromJson(result.toString(), RetailConvertRecordBean.class);
                    recordList.addAll(bean.data.list);
                    // The same growing list is handed over each time, so the adapter shows all
                    // pages so far.
                    adapter.setNewData(recordList);

                    // When the server reports no next page, further load-more is blocked.
                    if (!bean.data.hasNextPage) {
                        mArcrBptrv.setLoadmoreFinished(true);
                    } else {
                        mArcrBptrv.setLoadmoreFinished(false);
                    }
                } else {
                    showToast(resultCode.getMessage());
                }
                finishRequest(page);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Steps back only if the failed page is still the latest requested. Example:
                // pageIndex is 3 and page 3 fails, so it becomes 2; a late failure for page 2
                // while pageIndex is 3 leaves it alone.
                if (page == pageIndex) {
                    pageIndex--;
                }
                // Called on failure too, so the load-more animation always stops.
                finishRequest(page);
            }
        });
    }

    private void initListener() {
        mArcrBptrv.setOnLoadMoreListener(this);
        mArcrBptrv.setEnableRefresh(false);
    }

    private void initView() {
        adapter = new RetailConvertRecordAdapter(this);
        mArcrBptrv.setAdapter(adapter);
        mArcrBptrv.setLayoutManager(new LinearLayoutManager(this));
        mArcrBptrv.setRecyclerViewBackground(getResources().getColor(R.color.white));
    }

    /**
     * The empty view is decided only after page 1, since later pages only add to a list that is
     * already shown.
     */
    private void finishRequest(int page) {
        if (mArcrBptrv != null) {
            mArcrBptrv.finishLoadmore();
        }
        if (page == 1) {
            updateEmptyView();
        }
    }

    /**
     * Shows the list when the adapter has data, otherwise hides it and shows the empty text.
     */
    private void updateEmptyView() {
        if (adapter != null && adapter.getData().size() > 0) {
            mArcrBptrv.setVisibility(View.VISIBLE);
            mArcrEmptyTv.setVisibility(View.GONE);
        } else {
            mArcrBptrv.setVisibility(View.GONE);
            mArcrEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    private void initTitle() {
        TopViewUtils.setTitle(mTopTitle, "转换记录");
        TopViewUtils.applyStyle(mTopTitle);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Pre-increment requests the next page and records it in pageIndex before the reply
        // arrives.
        requestData(++pageIndex);
    }
}
