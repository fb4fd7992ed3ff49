/*
 * Shows a shop's returning-customer analysis for a date range: a paged customer list and a summary
 * panel, both fetched from the retail API whenever the range, the spending-tier filter or the page
 * changes. onCreate binds the views. initView then reads shopId and the range from the intent, or
 * defaults to the last 30 days. initData sends two requests: a 20-row page of customers that
 * replaces or appends adapter rows, and the repurchase summary that fills layDetail and wires the
 * help icon. The fields page, startDate, endDate and performanceType hold the query state; each
 * trigger updates them and then calls initData, directly or through resetPageAndLoad.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterSearchListActivity;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterUser;
import meldaria.aye_aye_paste_android.retail.bean.ShopOldCustomerAnalysisListVO;
import meldaria.aye_aye_paste_android.retail.bean.ShopOldCustomerAnalysisVO;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopOldCustomerAdapter;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopOldCustomerDetailLayout;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ViewUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * detail: 老客分析
 */
public class ShopOldCustomerActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;// 标题

    @BindView(R.id.iv_help)
    ImageView ivHelp;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_date_allow)
    TextView tvDateAllow;// 日期

    @BindView(R.id.vid_ftco_refresh)
    SmartRefreshLayout vidFtcoRefresh;

    @BindView(R.id.lay_detail)
    ShopOldCustomerDetailLayout layDetail;

    @BindView(R.id.rg_select_performance)
    RadioGroup rgSelectPerformance;

    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;

    @BindView(R.id.vid_empty_tv)
    TextView vidEmptyTv;

    /**
     * Labels for the date popup. The chosen position maps to a 30, 60 or 90 day offset in
     * onDateOptionSelected, so this order must match that mapping.
     */
    private List<String> mOptions = new ArrayList<>(Arrays.asList("近30天", "近60天", "近90天"));
    /**
     * Set once in initView to the moment the screen opened, and cloned before any date arithmetic
     * so this base value never moves.
     */
    private Calendar calendar;
    private ListPopupWindow mPopup;
    /**
     * 1-based page of the customer list; on page 1 a response replaces the rows, and on higher
     * pages it appends them.
     */
    private int page = 1;
    private int shopId;
    /**
     * Range bounds as yyyy-MM-dd strings, sent with both requests and shown in tvDate; initView
     * must set them before the first initData.
     */
    private String startDate,endDate;
    private int performanceType = 0;// 消费档次筛选，0 表示不限制

    /**
     * Created with the field, so it exists before initView attaches it to the RecyclerView and
     * sets its click callbacks.
     */
    private ShopOldCustomerAdapter adapter = new ShopOldCustomerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_old_customer);
        // Binding must come after setContentView so that the bound views exist.
        ButterKnife.bind(this);
        initTopTitle();
        bindListeners();
        // initView must run before initData because it fills shopId and the date range that the
        // requests and the header text read.
        initView();
        initData();
    }

    private void bindListeners() {
        // Each tier button maps to a code from 1 to 4, and 'all' maps to 0; an unmatched id keeps
        // the previous code but still reloads from page 1.
        rgSelectPerformance.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_fg5p:
                    performanceType = 1;
                    break;
                case R.id.rb_fg45:
                    performanceType = 2;
                    break;
                case R.id.rb_fg23:
                    performanceType = 3;
                    break;
                case R.id.rb_fg1:
                    performanceType = 4;
                    break;
                case R.id.rb_all:
                    performanceType = 0;
                    break;
            }
            resetPageAndLoad();
        });
        // Load-more advances the page and reruns initData, which also fetches the summary again;
        // onFailure steps page back so that a retry asks for the same page.
        vidFtcoRefresh.setOnLoadmoreListener(refreshlayout -> {
            page++;
            initData();
        });
    }

    private void onDateOptionSelected(AdapterView<?> adapterView, View view, int position, long id) {
        mPopup.dismiss();
        Calendar c = (Calendar) calendar.clone();
        // Position 0 goes 30 days back from the creation-time calendar, 1 goes 60 days back, and
        // any other position goes 90; the end date is today at the moment of the pick.
        int dayOffset = position == 0 ? -30 : position == 1 ? -60 : -90;
        c.add(Calendar.DATE, dayOffset);
        startDate = DateUtils.formatTime(c.getTimeInMillis(), "yyyy-MM-dd");
        endDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        // A new range restarts paging so that the response replaces the old rows.
        resetPageAndLoad();
    }

    private void resetPageAndLoad() {
        page = 1;
        initData();
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(topTitle, "老客分析");
        TopViewUtils.setTitleStyle(topTitle);
    }

    private void showDatePopup(View anchorView) {
        // The popup is reconfigured every time it opens, including its adapter, width, anchor and
        // item listener.
        mPopup.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mOptions));
        mPopup.setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setAnchorView(anchorView);
        mPopup.setModal(true);
        mPopup.setOnItemClickListener((parent, view, position, id) -> onDateOptionSelected(parent, view, position, id));
        mPopup.show();
    }

    private void initData() {
        if (page == 1) {
            // Clearing the no-more-data flag on page 1 turns load-more back on after an earlier
            // range or filter reached its last page.
            vidFtcoRefresh.resetNoMoreData();
        }
        tvDate.setText(startDate + " 至 " + endDate);
        // Span between the two dates in units of 86400000 ms, so whole days: the default 30-day
        // window shows 近30天, and a single-day range shows 近0天.
        long times = TimeUtils.getTimeSpan(endDate, startDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH), 86400000);
        tvDateAllow.setText("近" + times + "天");

        // Customer list request with a page size of 20 and the current tier filter.
        HttpRequest.execute(
                RetailApi.getOldCustomerStats(shopId, startDate, endDate, page, 20, performanceType)
                , new HttpCallback() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject t) {
                        // Guards against a view field that is null by the time the response
                        // arrives.
                        if (vidFtcoRefresh != null) {
                            vidFtcoRefresh.finishRefresh();
                        }
                        ResultCode resultCode = ResultCode.getResultCode(t.toString());
                        if (resultCode.isSuccess()) {
                            Type type = new TypeToken<BasePageBean<ShopOldCustomerAnalysisListVO>>() {
                            }.getType();
                            BasePageBean<ShopOldCustomerAnalysisListVO> basePageBean = (BasePageBean<ShopOldCustomerAnalysisListVO>) JsonUtils.fromJson(resultCode.getData(), type);
                            // A non-empty page 1 replaces the rows and a later page appends them;
                            // an empty or unparsable page 1 clears the list, while an empty later
                            // page leaves the existing rows as they are.
                            if (basePageBean != null && CollectionUtils.isNotEmpty(basePageBean.list)) {
                                if (page == 1) {
                                    adapter.setNewData(basePageBean.list);
                                } else {
                                    adapter.addData(basePageBean.list);
                                }
                            } else if (page == 1) {
                                adapter.setNewData(Collections.emptyList());
                            }
                            // isLastPage stops further load-more; otherwise only the spinner
                            // closes, so another page can still be requested.
                            if (basePageBean != null && basePageBean.isLastPage) {
                                vidFtcoRefresh.setLoadmoreFinished(true);
                            } else {
                                vidFtcoRefresh.finishLoadmore();
                            }
                            // The empty-state text shows only when no rows remain after this
                            // response.
                            ViewUtils.setVisibility(adapter.getItemCount() == 0, vidEmptyTv);
                        } else {
                            ToastUtils.showShort(resultCode.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // Undoes the increment from load-more so the same page is requested next
                        // time; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        if (vidFtcoRefresh != null) {
                            vidFtcoRefresh.finishLoadmore();
                        }
                    }
                });

        // The summary request has no paging and runs on every initData call, load-more included.
        HttpRequest.execute(
                RetailApi.getRepurchaseStats(shopId, startDate, endDate, performanceType)
                , new HttpCallback() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject t) {
                        ResultCode resultCode = ResultCode.getResultCode(t.toString());
                        if (resultCode.isSuccess()) {
                            ShopOldCustomerAnalysisVO shopOldCustomerAnalysisVO = JsonUtils.fromJson(resultCode.getData(), ShopOldCustomerAnalysisVO.class);
                            // setData receives the parsed object even when it is null.
                            layDetail.setData(shopOldCustomerAnalysisVO);
                            if (shopOldCustomerAnalysisVO != null) {
                                // The help icon is bound only once a non-null summary arrives, and
                                // each new summary replaces the URL it opens.
                                ivHelp.setOnClickListener(v -> openExplain(shopOldCustomerAnalysisVO, v));
                            }
                        } else {
                            ToastUtils.showShort(resultCode.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {

                    }

                    private void openExplain(ShopOldCustomerAnalysisVO vo, View v) {
                        RetailNavigator.openWebPage(ShopOldCustomerActivity.this, vo.explainUrl);
                    }
                });
    }

    private void initView() {
        // Falls back to 0 when the intent carries no shopId.
        shopId = getIntent().getIntExtra("shopId", 0);
        calendar = Calendar.getInstance();
        mPopup = new ListPopupWindow(this);
        viewRecycler.setAdapter(adapter);
        // Opens the order detail screen for one customer and passes the range as start~end, so
        // that screen's date parser takes its '~' branch.
        adapter.setBottomClickCallback(new DevCallback<ShopOldCustomerAnalysisListVO>() {
            @Override
            public void callback(ShopOldCustomerAnalysisListVO shopOldCustomerAnalysisListVO) {
                super.callback(shopOldCustomerAnalysisListVO);
                Intent intent = new Intent(ShopOldCustomerActivity.this, ShopOldCustomerOrderListActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("date", startDate + "~" + endDate);
                intent.putExtra("userId", shopOldCustomerAnalysisListVO.userId);
                startActivity(intent);
            }
        });
        adapter.setUserClickCallback(new DevCallback<ShopOldCustomerAnalysisListVO>() {
            @Override
            public void callback(ShopOldCustomerAnalysisListVO shopOldCustomerAnalysisListVO) {
                super.callback(shopOldCustomerAnalysisListVO);
                // userId is narrowed to int for the lookup, and the fetched tester record is
                // passed on as JSON.
                TesterSearchListActivity.fetchTesterUser(shopId, (int)shopOldCustomerAnalysisListVO.userId, new DevCallback<TesterUser>() {
                    @Override
                    public void callback(TesterUser testerUser) {
                        super.callback(testerUser);
                        ActivityNavigator.openTesterDetails(ShopOldCustomerActivity.this, shopId + "", JsonUtils.toJson(testerUser), 0);
                    }
                });
            }
        });
        tvDate.setOnClickListener(v -> showDatePopup(v));
        String date = getIntent().getStringExtra("date");
        // Date extra forms: 'a~b' gives an explicit range, 4 characters give a whole year from Jan
        // 1 to Dec 31, 7 characters give a yyyy-MM month, and any other value gives a single day.
        if(DevStringUtils.isNotEmpty(date)){
            if(date.contains("~")) {
                String[] split = date.split("~");
                startDate = split[0];
                endDate = split[1];
            }else if(date.length() == 4){
                startDate = date + "-01-01";
                endDate = date + "-12-31";
            }else if(date.length() == 7){
                startDate = date + "-01";
                Calendar c = (Calendar) calendar.clone();
                long aLong = TimeUtils.string2Millis(startDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
                c.setTimeInMillis(aLong);
                // Sets the month's last day from the calendar, e.g. 28 for February in a non-leap
                // year or 31 for March.
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                endDate = DateUtils.formatTime(c.getTimeInMillis(), "yyyy-MM-dd");
            }else {
                startDate = date;
                endDate = date;
            }
        }else {
            // Default window runs from 30 days before now up to today.
            endDate = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
            Calendar c = (Calendar) calendar.clone();
            c.add(Calendar.DATE, -30);
            startDate = DateUtils.formatTime(c.getTimeInMillis(), "yyyy-MM-dd");
        }

    }
}
