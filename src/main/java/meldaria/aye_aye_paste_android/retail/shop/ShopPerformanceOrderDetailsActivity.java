/*
 * Shows a paged list of a shop's performance orders and a summary block for one date range, with
 * optional channel filtering. onCreate binds the views, then initView turns the intent extras into
 * ids and a start/end day, and updateTypeLabels sets the range filter and column labels and starts
 * the first load. Range radios, date options, pull-to-refresh and the "allocate_performance" event
 * all go through refreshData, which resets pageIndex to 1 before initData. Load-more raises
 * pageIndex instead. initData sends two independent requests with the same filters: a paged order
 * list that fills the adapter, and a stats summary shown in layDetail.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceInfoDetailDTO;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceInfoMainDetailDTO;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopRoyaltySelectCalendarDialog;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopPerformanceOrderAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.widget.PerformanceOrderDetailLayout;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ResourceUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 商铺 - 业绩订单明细
 */
public class ShopPerformanceOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.vid_ftco_refresh)
    SmartRefreshLayout mVidFresh;
    @BindView(R.id.view_recycler)
    RecyclerView mViewRecycler;
    @BindView(R.id.vid_empty_tv)
    TextView mVidEmptyTv;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rg_select_third)
    RadioGroup rgSelectThird;
    @BindView(R.id.lay_detail)
    PerformanceOrderDetailLayout layDetail;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_center_type)
    TextView tvCenterType;
    @BindView(R.id.tv_end_type)
    TextView tvEndType;

    private int shopId;
    /**
     * One-based page of the order list; page 1 replaces the adapter contents, higher pages append,
     * and a failed load steps it back by one.
     */
    private int pageIndex = 1;

    private ShopPerformanceOrderAdapter adapter;
    private ListPopupWindow popupWindow;

    private Calendar calendar;

    /**
     * Positions 0 and 1 shift the start back 7 and 30 days; position 2 opens the custom range
     * dialog.
     */
    private List<String> dateOptions = new ArrayList<String>(
            Arrays.asList("近7天", "近30天", "自定义"));
    /**
     * Day strings in "yyyy-MM-dd", sent to both requests and shown in tvDate as "start 至 end".
     */
    private String endDate, startDate;
    /**
     * Overwritten in initView from the intent (default 1) before any request, so this initial 0 is
     * never sent.
     */
    private int businessType = 0;
    /**
     * 0 means all channels and 1 to 3 follow the radio buttons; it is sent as 0 while
     * rgSelectThird is hidden, whatever was last checked.
     */
    private int rangeType = 0;
    private int userId;
    private int businessId;


    private void initRangeListener() {
        rgSelectThird.setOnCheckedChangeListener(
                (group, checkedId) -> onRangeChecked(group, checkedId));
    }

    /**
     * An unlisted id keeps the previous rangeType but still reloads from page 1.
     */
    private void onRangeChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_fdsw:
                rangeType = 1;
                break;
            case R.id.rb_mt:
                rangeType = 2;
                break;
            case R.id.rb_dy:
                rangeType = 3;
                break;
            case R.id.rb_qb:
                rangeType = 0;
                break;
            default:
                break;
        }
        refreshData();
    }


    /**
     * Only the calendar day of each millisecond value is kept.
     */
    private void onCustomDatePicked(long startMillis, long endMillis) {
        startDate = DateUtils.formatTime(startMillis, "yyyy-MM-dd");
        endDate = DateUtils.formatTime(endMillis, "yyyy-MM-dd");
        refreshData();
    }

    private void onDateOptionClicked(AdapterView<?> parent, View view, int position,
                                     long id) {
        popupWindow.dismiss();
        // The start is counted back from calendar, captured once in initView, while the end uses
        // the current time. For position 1 on a screen opened today, the range is 30 days before
        // today through today.
        if (position <= 1) {
            Calendar newCalendar = (Calendar) calendar.clone();
            newCalendar.add(Calendar.DAY_OF_MONTH,
                    (position == 0 ? -7 : -30));
            startDate = DateUtils.formatTime(newCalendar.getTimeInMillis(), "yyyy-MM-dd");
            endDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
            refreshData();
        } else {
            new ShopRoyaltySelectCalendarDialog(this)
                    .setListener(
                            (startMillis, endMillis) -> onCustomDatePicked(startMillis,
                                    endMillis))
                    .show();
        }
    }


    /**
     * Clears the no-more-data flag only for page 1, so a new filter can page again after a
     * previous last page. The two requests finish in any order and do not depend on each other.
     */
    private void initData() {
        if (pageIndex == 1) {
            mVidFresh.resetNoMoreData();
        }
        tvDate.setText(startDate + " 至 " + endDate);

        // 区域筛选隐藏时不按区域过滤
        HttpRequest.request(RetailApi.getTradeList(pageIndex, businessId,
                businessType,
                (rgSelectThird.getVisibility() == View.GONE ? 0 : rangeType), userId, shopId, startDate, endDate, null),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject data) {
                        // The view field is checked because the callback can arrive after the view
                        // fields have been cleared.
                        if (null != mVidFresh) {
                            mVidFresh.finishRefresh();
                        }
                        ResultCode result =
                                ResultCode.getResultCode(data);
                        if (result.isSuccess()) {
                            TypeToken<BasePageBean<PerformanceInfoDetailDTO>> typeToken =
                                    new TypeToken<BasePageBean<PerformanceInfoDetailDTO>>() {
                                    };
                            BasePageBean<PerformanceInfoDetailDTO> pageBean = JsonUtils.fromJson(
                                    result.getData(),
                                    typeToken.getType());
                            // Page 1 replaces the list and later pages append. An empty or null
                            // first page clears the adapter.
                            if (pageBean.list != null && !pageBean.list.isEmpty()) {
                                if (pageIndex == 1) {
                                    adapter.setNewData(pageBean.list);
                                } else {
                                    adapter.addData(pageBean.list);
                                }
                            } else if (pageIndex == 1) {
                                adapter.setNewData(Collections.emptyList());
                            }
                            // On the last page load-more is disabled until the next page-1 load
                            // resets it; otherwise only the load-more animation is ended.
                            if (pageBean.isLastPage) {
                                mVidFresh.setLoadmoreFinished(true);
                            } else {
                                mVidFresh.finishLoadmore();
                            }
                            // Evaluated after the update, so the empty text follows the adapter's
                            // final count.
                            ViewUtils.setVisibility(adapter.getItemCount() == 0, mVidEmptyTv);
                        } else {
                            ToastUtils.showShort(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        if (null != mVidFresh) {
                            mVidFresh.finishRefresh();
                            mVidFresh.finishLoadmore();
                        }
                        // Undoes the increment from onLoadmore so the next load-more asks for the
                        // same page again; page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                    }
                });

        // Not paged, so it is re-sent with every page load; failures are ignored and the previous
        // summary stays.
        HttpRequest.request(RetailApi.getBusinessStats(businessId, businessType,
                (rgSelectThird.getVisibility() == View.GONE ? 0 : rangeType), userId,
                shopId, startDate, endDate), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, org.json.JSONObject data) {
                // The stats callback gives an org.json object, which is turned into a string
                // before ResultCode parses it.
                ResultCode result = ResultCode.getResultCode(data.toString());
                if (result.isSuccess()) {
                    PerformanceInfoMainDetailDTO mainDetailDTO =
                            JsonUtils.fromJson(result.getData(),
                                    PerformanceInfoMainDetailDTO.class);

                    layDetail.showOrderDetail(mainDetailDTO, businessType);
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }
        });


    }

    private void initView() {
        layDetail.setVisibility(View.VISIBLE);
        // Missing extras fall back to 0, except businessType, which falls back to 1.
        shopId = getIntent().getIntExtra("shopId", 0);
        businessType = getIntent().getIntExtra("businessType", 1);
        businessId = getIntent().getIntExtra("businessId", 0);
        userId = getIntent().getIntExtra("userId", 0);
        String date = getIntent().getStringExtra("date");
        calendar = Calendar.getInstance();
        if (DevStringUtils.isNotEmpty(date)) {
            // The date extra chooses the range: "a~b" splits into start and end, four characters
            // are a year, seven characters are a year-month, and any other length is a single day.
            if (date.contains("~")) {
                String[] strings = date.split("~");
                startDate = strings[0];
                endDate = strings[1];
            } else if (date.length() == 4) {
                // A year string covers 1 January through 31 December of that year.
                startDate = date + "-01-01";
                endDate = date + "-12-31";
            } else if (date.length() == 7) {
                startDate = date + "-" + "01";
                Calendar newCalendar =
                        (Calendar) calendar.clone();
                newCalendar.setTimeInMillis(TimeUtils
                        .string2Millis(startDate,
                                new SimpleDateFormat(
                                        "yyyy-MM-dd",
                                        Locale.ENGLISH)));
                // Moves to the last day of that month, so a leap-year February ends on the 29th.
                newCalendar.set(Calendar.DAY_OF_MONTH,
                        newCalendar
                                .getActualMaximum(Calendar.DAY_OF_MONTH));
                endDate = DateUtils.formatTime(newCalendar.getTimeInMillis(), "yyyy-MM-dd");
            } else {
                startDate = date;
                endDate = date;
            }
        } else {
            // With no date extra the default is the 7 days ending today.
            endDate = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
            Calendar newCalendar = (Calendar) calendar.clone();
            newCalendar.add(Calendar.DAY_OF_MONTH, -7);
            startDate = DateUtils.formatTime(newCalendar.getTimeInMillis(), "yyyy-MM-dd");
        }

        mVidEmptyTv.setText("暂无业绩订单明细");
        popupWindow = new ListPopupWindow(this);
        tvDate.setOnClickListener(view -> showDatePopup(view));

        mVidFresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before initData so the request asks for the next page; onFailure lowers
                // it again.
                pageIndex += 1;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });

         // Needs businessType from the intent, so it is created after the extras are read.
         adapter = new ShopPerformanceOrderAdapter(businessType);
        mViewRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mViewRecycler.setAdapter(adapter);

        ivSearch.setOnClickListener(view -> {
            Intent intent = new Intent(this, ShopPerformanceSearchActivity.class);
            // All extras of this screen, with "type" set to 1, are passed on to the search screen.
            intent.putExtras(getIntent().getExtras());
            intent.putExtra("type",1);
            startActivity(intent);
        });


    }


    /**
     * Types 1, 2 and 4 show the range radios and 0, 3, 5, 6 and 7 hide them; any other value
     * leaves visibility unchanged. Only type 1 labels the columns with both sales and service, and
     * the method ends by reloading from page 1.
     */
    private void updateTypeLabels(int type) {
        switch (type) {
            case 0:
            case 3:
            case 5:
            case 6:
            case 7:
                rgSelectThird.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
            case 4:
                rgSelectThird.setVisibility(View.VISIBLE);
                break;
        }

        tvCenterType.setText(type == 1 ? "销售量/服务量" : "销售量");
        tvEndType.setText(type == 1 ? "销售业绩/服务业绩" : "销售业绩");
        refreshData();
    }

    /**
     * Every filter change uses this so that page 1 replaces the list instead of appending to it.
     */
    private void refreshData() {
        pageIndex = 1;
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_performance_order_details);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events are received only while the
        // activity exists.
        EventBus.getDefault().register(this);
        setupTitle();
        initRangeListener();
        // initView must run before updateTypeLabels, because the latter's reload needs the
        // adapter, the ids and the dates that initView sets.
        initView();
        updateTypeLabels(businessType);
    }

    private void setupTitle() {
        TopViewUtils.setTitle(mTopTitle, "业绩订单明细");
        TopViewUtils.setDefaultStyle(mTopTitle);
    }

    /**
     * 显示 选择日期 popup
     */
    private void showDatePopup(View view) {
        // Adapter, size, anchor and click listener are set again on every show on the single
        // popupWindow created in initView.
        popupWindow.setAdapter(
                new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1,
                        dateOptions));
        popupWindow
                .setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        popupWindow.setAnchorView(view);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            onDateOptionClicked(parent, view1, position, id);
        });
        popupWindow.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String message) {
        if (message.equals("allocate_performance")){
            refreshData();
        }
    }
}
