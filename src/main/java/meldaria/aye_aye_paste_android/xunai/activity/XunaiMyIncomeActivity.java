/*
 * Shows a shop's online income for one selected month: a summary of month income, total income and
 * the amount not yet written off, above a paged list of income records that can be filtered. The
 * calendar field holds the selected month. The arrow buttons move it, updateDateLabel redraws the
 * label and blocks moving past the current month, and initData reloads both the summary and page
 * one of the list. The two popup menus set filter indices and reload page one. Pull-to-refresh
 * also restarts at page one, while load-more continues from pageIndex. listRequestSeq makes sure
 * only the newest list response is applied, so fast month or filter changes cannot mix pages from
 * different queries.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.TipDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewPerformanceFragment;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.xunai.adapter.XunaiIncomeAdapter;
import meldaria.aye_aye_paste_android.xunai.bean.XunaiIncomeOrderListRspBean;
import meldaria.aye_aye_paste_android.xunai.bean.XunaiIncomeTitleRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;

import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class XunaiMyIncomeActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.iv_left)
    Button ivLeft;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_right)
    Button ivRight;
    @BindView(R.id.tv_month_income)
    TextView tvMonthIncome;
    @BindView(R.id.tv_all_income)
    TextView tvAllIncome;
    @BindView(R.id.tv_freeze_money)
    TextView tvFreezeMoney;
    @BindView(R.id.tv_in_out)
    TextView tvInOut;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ared_empty_tv)
    TextView aredEmptyTv;
    @BindView(R.id.aaol_bptrv)
    BasePullToRefreshView mAaolBptrv;
    @BindView(R.id.lay_freeze)
    ViewGroup layFreeze;
    @BindView(R.id.tv_help)
    TextView tvHelp;

    /**
     * One popup is shared by both filter menus; showPopup swaps its adapter and item listener on
     * each call, so the menu opened last decides which callback runs.
     */
    private ListPopupWindow popupWindow;

    /**
     * This value is read from the "shopId" intent extra and defaults to 0. A value above 0 shows
     * the unsettled-amount section, and it is also sent with every request and handed to the
     * adapter.
     */
    private int shopId = 0;
    private XunaiIncomeAdapter incomeAdapter;
    /**
     * This holds the selected month and starts at the current time; only its year and month are
     * used, formatted as four-digit year, dash, two-digit month for the requests.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * These are positions in the popup menus and are sent unchanged to the list request; 0 is the
     * first entry, "全部", in both menus.
     */
    private int inOutFilter = 0;
    private int typeFilter = 0;
    /**
     * The next list page to request, counting from 1. Every reload resets it to 1, and it advances
     * only from the server's pageNum when hasNextPage is set.
     */
    private int pageIndex = 1;
    /**
     * Incremented on every list request; only the response of the latest request is applied.
     */
    private int listRequestSeq = 0;

    /**
     * Binding must come before any view access, and shopId must be read before initView, because
     * initView uses it for the section's visibility and for the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_my_income);
        ButterKnife.bind(this);

        popupWindow = new ListPopupWindow(this);
        shopId = getIntent().getIntExtra("shopId", 0);
        setupTopView();
        initView();
        updateDateLabel();
        initData();
    }

    private void setupTopView() {
        TopViewUtils.setTitle(topTitle, "线上收款");
        TopViewUtils.hideLine(topTitle);
    }

    /**
     * Moves forward one month. updateDateLabel has already disabled ivRight once the selected
     * month reaches the current one, so this cannot pass the present.
     */
    private void onNextMonth(View v) {
        calendar.add(Calendar.MONTH, 1);
        updateDateLabel();
        initData();
    }

    /**
     * Sends the summary request and the list request for the selected month; they run
     * independently. A failed summary clears the three amount labels, while the list always
     * restarts at page 1.
     */
    private void initData() {
        String month = TimeUtils.millis2String(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM"));
        HttpRequest.execute(ApiRequests.getIncomeTitle(shopId, month), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    XunaiIncomeTitleRspBean data = JsonUtils.fromJson(resultCode.getData(), XunaiIncomeTitleRspBean.class);
                    if (data != null) {
                        showTitleStats(data);
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                tvMonthIncome.setText("");
                tvAllIncome.setText("");
                tvFreezeMoney.setText("");
                ToastUtils.showShort("网络异常，请稍后重试");
            }
        });
        pageIndex = 1;
        loadOrderList();
    }

    /**
     * Pull-to-refresh resets to page 1, but load-more reuses whatever pageIndex the last applied
     * response left behind.
     */
    private void initView() {
        layFreeze.setVisibility(shopId > 0 ? View.VISIBLE : View.GONE);
        incomeAdapter = new XunaiIncomeAdapter(this, shopId);
        mAaolBptrv.setEnableRefresh(true);
        mAaolBptrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadOrderList();
            }
        });
        mAaolBptrv.setOnLoadMoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadOrderList();
            }
        });
        mAaolBptrv.setFrameLayoutBackground(Color.WHITE);
        mAaolBptrv.setAdapter(incomeAdapter);
        mAaolBptrv.setLayoutManager(new LinearLayoutManager(this));
        mAaolBptrv.setRecyclerViewBackground(getResources().getColor(R.color.white));

        tvHelp.setOnClickListener(v -> showUnsettledAmountInfo(this));
        // Going back one month has no lower limit, unlike moving forward.
        ivLeft.setOnClickListener(v -> {
            calendar.add(Calendar.MONTH, -1);
            updateDateLabel();
            initData();
        });
        ivRight.setOnClickListener(v -> onNextMonth(v));
        tvInOut.setOnClickListener(v -> showInOutMenu(v));
        tvType.setOnClickListener(v -> showTypeMenu(v));
    }

    /**
     * The position picked in the list is used both as the new label text and as the filter code: 0
     * all, 1 income, 2 expense; any selection reloads from page 1.
     */
    private void showInOutMenu(View view) {
        List<String> strList = new ArrayList<>();
        strList.add("全部");
        strList.add("收入");
        strList.add("支出");

        showPopup(view, strList, new DevCallback<Integer>() {
            @Override
            public void callback(Integer i) {
                super.callback(i);
                tvInOut.setText(strList.get(i));
                inOutFilter = i;
                pageIndex = 1;
                loadOrderList();
            }
        });
    }

    /**
     * Works the same way as the in/out menu: position 0 all, 1 order income, 2 refund.
     */
    private void showTypeMenu(View view) {
        List<String> strList = new ArrayList<>();
        strList.add("全部");
        strList.add("订单收入");
        strList.add("退款");

        showPopup(view, strList, new DevCallback<Integer>() {
            @Override
            public void callback(Integer i) {
                super.callback(i);
                tvType.setText(strList.get(i));
                typeFilter = i;
                pageIndex = 1;
                loadOrderList();
            }
        });
    }

    /**
     * The callback runs before the popup closes; with a null callback the click only dismisses it.
     */
    private void onPopupItemClick(DevCallback callback, AdapterView parent, View view, int position, long id) {
        if (callback != null) {
            callback.callback(position);
        }
        popupWindow.dismiss();
    }

    /**
     * The page and sequence number are captured when the request is sent, so later changes to
     * pageIndex or to the counter cannot change how this response is handled.
     */
    private void loadOrderList() {
        String dateStr = TimeUtils.millis2String(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM"));
        final int requestPage = pageIndex;
        // Each request takes a new number. For example, request 3 is sent for one month, then a
        // month switch sends request 4. When response 3 arrives, 3 != 4, so it is dropped and the
        // refresh indicators are left for response 4 to finish. Only onSuccess checks this;
        // onFailure always stops the indicators.
        final int seq = ++listRequestSeq;
        HttpRequest.execute(ApiRequests.queryIncomeRecords(shopId, dateStr, inOutFilter, typeFilter, pageIndex), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                if (seq != listRequestSeq) {
                    return;
                }
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    TypeToken<BasePageBean<XunaiIncomeOrderListRspBean>> tt = new TypeToken<BasePageBean<XunaiIncomeOrderListRspBean>>() {
                    };
                    BasePageBean<XunaiIncomeOrderListRspBean> data =
                            JsonUtils.fromJson(resultCode.getData(), tt.getType());

                    if (data != null) {
                        // The page is taken from when the request was sent, not when the response
                        // arrives.
                        if (requestPage == 1) {
                            // Page 1 replaces the list, and every later page is appended.
                            incomeAdapter.setNewData(data.list);
                        } else {
                            incomeAdapter.addData(data.list);
                        }
                        mAaolBptrv.setLoadMoreByTotal(data.total);
                        if (data.hasNextPage) {
                            // The next page comes from the server's pageNum, not from a local
                            // increment. When there is no next page, pageIndex keeps its value.
                            pageIndex = data.pageNum + 1;
                        }
                        // The empty label depends on the total across all pages, not on the size
                        // of this page's list.
                        aredEmptyTv.setVisibility(data.total > 0 ? View.GONE : View.VISIBLE);
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
                // Both indicators are finished whichever one started the request, and this happens
                // whether or not the result code reports success.
                mAaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                mAaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
            }
        });
    }

    /**
     * The shared popup is reconfigured on every call: a fresh adapter over the given labels, a
     * fixed width from the x300 dimension, and a modal setting so it takes input focus while it is
     * open.
     */
    private void showPopup(View anchor, List<String> data, DevCallback<Integer> callback) {
        popupWindow.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, data));
        popupWindow.setWidth((int) ResourceUtils.getDimension(R.dimen.x300));
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnchorView(anchor);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, view, position, id) ->
                onPopupItemClick(callback, parent, view, position, id));
        popupWindow.show();
    }

    /**
     * This is static so any Context can show the same explanation dialog; the cancel button is
     * hidden.
     */
    public static void showUnsettledAmountInfo(Context context) {
        TipDialog tipDialog = new TipDialog(context, "未核销金额说明", "客户在小程序下单后的订单金额会暂存在“未核销金额”中，客户到店核销后金额会转移到本月收入。\n" +
                "服务项目订单核销后进行分账。\n" +
                "自提产品订单核销7天后金额分账。",
                null);
        tipDialog.setHideCancel(true);
        tipDialog.show();
    }

    private void updateDateLabel() {
        Calendar c = (Calendar) calendar.clone();
        // The label uses a year-and-month pattern without a leading zero on the month, unlike the
        // request format.
        String dateStr = TimeUtils.millis2String(c.getTimeInMillis(), new SimpleDateFormat("yyyy年M月"));
        tvDate.setText(dateStr);

        // compare year and month together so earlier years can move forward again
        String string = TimeUtils.getNowString(new SimpleDateFormat("MM"));
        int i = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy"))) * 12 + Integer.parseInt(string);
        int i1 = c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
        ivRight.setEnabled((i1 + 1) < i);
    }

    /**
     * Formatting of the three amounts is left to ShopNewPerformanceFragment.setMoneyText.
     */
    private void showTitleStats(XunaiIncomeTitleRspBean data) {
        ShopNewPerformanceFragment.setMoneyText(tvMonthIncome, data.monthIncome, false);
        ShopNewPerformanceFragment.setMoneyText(tvAllIncome, data.totalIncome, false);
        ShopNewPerformanceFragment.setMoneyText(tvFreezeMoney, data.unWriteOffAmount, false);
    }
}
