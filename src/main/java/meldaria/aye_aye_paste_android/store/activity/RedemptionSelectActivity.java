/*
 * Shows a paged list of items the user can pick for redemption and returns the choice through an
 * event. Each page comes from a POST request carrying the user id, the page number and the
 * "total_price" extra from the Intent. Each successful page is appended to dataList and given to
 * RedemptionListAdapter; further pages load only on pull-up, since pull-down refresh is disabled.
 * The adapter reports the current selection through onUpdate, and the complete button posts that
 * selection in a RedemptionSelectEvent and finishes.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.event.RedemptionSelectEvent;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.RedemptionListAdapter;
import meldaria.aye_aye_paste_android.store.bean.RedemptionListBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import dev.utils.app.logger.DevLogger;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 描述：选择换购商品界面
 */

public class RedemptionSelectActivity extends BaseActivity implements RedemptionListAdapter.UpdateListener {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.ars_redemption_lv)
    ListView arsRedemptionLv;
    @BindView(R.id.ars_srl)
    SmartRefreshLayout arsSrl;
    @BindView(R.id.ars_tv)
    TextView arsTv;
    @BindView(R.id.ars_already_rt_count)
    TextView arsAlreadyRtCount;
    @BindView(R.id.ars_sum_rt_count)
    TextView arsSumRtCount;
    @BindView(R.id.ars_complete)
    TextView arsComplete;
    @BindView(R.id.ars_redemption_bottom_rl)
    RelativeLayout arsRedemptionBottomRl;
    @BindView(R.id.arc_linear)
    FrameLayout arcLinear;
    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;
    /**
     * 1-based page number; initData requests page 1, and each load-more raises it before
     * requesting.
     */
    private int page = 1;
    private RedemptionListAdapter adapter;
    /**
     * dataList accumulates every loaded page and backs the adapter; mList is the selection last
     * reported by the adapter and stays empty until onUpdate runs.
     */
    private List<RedemptionListBean.DataBean> dataList = new ArrayList<>();
    private List<RedemptionListBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redemption_select);
        ButterKnife.bind(this);
        initTitle();
        initView();
        initData();
    }

    private void initTitle() {
        TopViewUtils.setTitle(topTitle, "换购商品");
        TopViewUtils.bindBackButton(topTitle);
    }

    private void initView() {
        adapter = new RedemptionListAdapter(this);
        arsRedemptionLv.setAdapter(adapter);
        adapter.setUpdateListener(this);
        // Pull-down refresh is off, so the page number only grows.
        arsSrl.setEnableRefresh(false);
        arsSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Increment first so the request asks for the next page, e.g. from 1 to 2.
                page++;
                requestList(String.valueOf(page));
            }
        });
    }

    /**
     * 加载当前页数据
     */
    private void initData() {
        requestList(String.valueOf(page));
    }

    /**
     * 请求列表数据
     */
    private void requestList(final String page) {
        // The page parameter is the string form and shadows the field; Integer.valueOf turns it
        // back into a number for showEmptyView.
        HttpRequest.postJsonAction(ApiRequests.getOrderList(UserLoginManager.INSTANCE.loginBean.getUserID(), page,getIntent().getStringExtra("total_price")),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // A failed request reports zero items for this page to showEmptyView,
                        // along with 20 and the page number.
                        PriceFormatUtils.showEmptyView(0,arsSrl,llEmptyData,arsRedemptionLv, 20, Integer.valueOf(page));
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        DevLogger.e(TAG + response.toString());
                        MessageCode entity = MessageCode.parse(response.toString());
                        if (entity.isSuccess()) {
                            Gson gson = new Gson();
                            RedemptionListBean bean = gson.fromJson(response.toString(), RedemptionListBean.class);
                            // Empty or missing data leaves dataList and the adapter untouched.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                dataList.addAll(bean.getData());
                                adapter.setData(dataList);
                                adapter.notifyDataSetChanged();
                            }
                            // Counts only this page, for the paging check below; the label shows
                            // every loaded item.
                            int size = bean.getData() == null ? 0 : bean.getData().size();
                            arsAlreadyRtCount.setText("0");
                            // The total label counts all accumulated items, e.g. pages of 20 and 5
                            // give "/25".
                            arsSumRtCount.setText("/"+dataList.size());
                            PriceFormatUtils.showEmptyView(size,arsSrl,llEmptyData,arsRedemptionLv, 20, Integer.valueOf(page));
                        } else {
                            PriceFormatUtils.showEmptyView(0,arsSrl,llEmptyData,arsRedemptionLv, 20, Integer.valueOf(page));
                        }
                    }
                });
    }

    @Override
    @OnClick({R.id.ars_complete})
    public void onClick(View view) {
        // super.onClick runs first, then the complete button is handled; @OnClick and the binding
        // class route its clicks here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ars_complete:
                RedemptionSelectEvent event = new RedemptionSelectEvent();
                event.setSelectedList(mList);
                // Posts mList, the adapter's last reported selection, on the EventBus imported
                // here, then finishes through ActivityNavigator.
                EventBus.getDefault().post(event);
                ActivityNavigator.finishAllActivities(RedemptionSelectActivity.this);
                break;
        }
    }

    @Override
    public void onUpdate(List<RedemptionListBean.DataBean> list) {
        // Keeps the list the adapter passes in and shows its size, e.g. two selected items show
        // "2".
        mList = list;
        arsAlreadyRtCount.setText(""+list.size());
    }
}
