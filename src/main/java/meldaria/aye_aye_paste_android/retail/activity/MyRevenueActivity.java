/*
 * Displays the store's revenue for one of three periods — today, month or cumulative — and links
 * to the expense-detail and used-record screens. onCreate binds views, registers for events and
 * selects the "today" tab. selectTab records the chosen tab, recolours the three tab labels and
 * calls loadRevenue. loadRevenue requests stats for that tab and, if the tab is still current when
 * the reply arrives, fills the amount labels through showRevenue and bindRevenue. An event with
 * code 111 reloads the current tab.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.MyRevenueBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class MyRevenueActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.amr_jt_iv)
    ImageView mAmrJtIv;
    @BindView(R.id.amr_hint_tv)
    TextView mAmrHintTv;
    @BindView(R.id.amr_today_income_tv)
    TextView mAmrTodayIncomeTv;
    @BindView(R.id.amr_month_income_tv)
    TextView mAmrMonthIncomeTv;
    @BindView(R.id.amr_total_income_tv)
    TextView mAmrTotalIncomeTv;
    @BindView(R.id.amr_income_ll)
    LinearLayout mAmrIncomeLl;
    @BindView(R.id.amr_total_tip_tv)
    TextView mAmrTotalTipTv;
    @BindView(R.id.amr_total_tv)
    TextView mAmrTotalTv;
    @BindView(R.id.amr_purchase_price_tip_tv)
    TextView mAmrPurchasePriceTipTv;
    @BindView(R.id.amr_purchase_price_tv)
    TextView mAmrPurchasePriceTv;
    @BindView(R.id.amr_purchase_price_unit_tv)
    TextView mAmrPurchasePriceUnitTv;
    @BindView(R.id.amr_service_price_tip_tv)
    TextView mAmrServicePriceTipTv;
    @BindView(R.id.amr_service_price_tv)
    TextView mAmrServicePriceTv;
    @BindView(R.id.amr_service_price_unit_tv)
    TextView mAmrServicePriceUnitTv;
    @BindView(R.id.amr_proprietary_tip_tv)
    TextView mAmrProprietaryTipTv;
    @BindView(R.id.amr_proprietary_price_tv)
    TextView mAmrProprietaryPriceTv;
    @BindView(R.id.amr_proprietary_price_unit_tv)
    TextView mAmrProprietaryPriceUnitTv;
    @BindView(R.id.amr_withdraw_deposit_tip_tv)
    TextView mAmrWithdrawDepositTipTv;
    @BindView(R.id.amr_withdraw_deposit_money_tv)
    TextView mAmrWithdrawDepositMoneyTv;
    @BindView(R.id.amr_withdraw_deposit_tv)
    TextView mAmrWithdrawDepositTv;
    @BindView(R.id.amr_money_ll)
    LinearLayout mAmrMoneyLl;
    @BindView(R.id.amr_freeze_money_tip_tv)
    TextView mAmrFreezeMoneyTipTv;
    @BindView(R.id.amr_freeze_money_tv)
    TextView mAmrFreezeMoneyTv;
    @BindView(R.id.amr_revenue_expenses_detail_tv)
    TextView mAmrRevenueExpensesDetailTv;
    @BindView(R.id.amr_retail_used_record_tv)
    TextView mAmrRetailUsedRecordTv;

    /**
     * The tab currently shown, 1 to 3 as described below. It starts at 0 until initView calls
     * selectTab, and loadRevenue compares replies against it.
     */
    private int selectedTab;
    /**
     * 标记:  1:表示“今日营收”   2 :表示“月度营收”   3:表示“累计营收”
     */
    private int todayTab = 1;
    private int monthTab = 2;
    private int totalTab = 3;
    /**
     * Last withdrawable amount received, kept alongside its displayed text.
     */
    private double cashWithdrawal;

    @OnClick({R.id.amr_withdraw_deposit_tv,R.id.amr_retail_used_record_tv,R.id.amr_revenue_expenses_detail_tv,R.id.amr_total_income_tv,R.id.amr_month_income_tv,R.id.amr_today_income_tv})
    @Override
    public void onClick(View v) {
        // Lets BaseActivity handle the click first; the switch below then handles this screen's
        // own ids.
        super.onClick(v);
        int vid = v.getId();
        switch (vid) {
            case R.id.amr_retail_used_record_tv:
                // Each branch checks for a fast double click keyed by its own view id, so rapid
                // taps on one control are ignored without blocking a tap on another.
                if (!ClickUtils.isFastDoubleClick(R.id.amr_retail_used_record_tv)) {
                    ActivityNavigator.openClass(this,RetailUsedRecordActivity.class);
                }
                break;
            case R.id.amr_revenue_expenses_detail_tv:
                if (!ClickUtils.isFastDoubleClick(R.id.amr_revenue_expenses_detail_tv)) {
                    ActivityNavigator.openClass(this,RevenueExpensesDetailActivity.class);
                }
                break;
            case R.id.amr_total_income_tv:
                if (!ClickUtils.isFastDoubleClick(R.id.amr_total_income_tv)) {
                    selectTab(totalTab);
                }
                break;
            case R.id.amr_month_income_tv:
                if (!ClickUtils.isFastDoubleClick(R.id.amr_month_income_tv)) {
                    selectTab(monthTab);
                }
                break;
            case R.id.amr_today_income_tv:
                if (!ClickUtils.isFastDoubleClick(R.id.amr_today_income_tv)) {
                    selectTab(todayTab);
                }
                break;
            case R.id.amr_withdraw_deposit_tv:
                if (!ClickUtils.isFastDoubleClick(R.id.amr_withdraw_deposit_tv)) {
                    // The withdraw button only shows a notice ("withdrawal not yet available") and
                    // opens nothing.
                    showToast("提现功能未上线");
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_revenue);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy, so the activity receives
        // EventMessage posts only while it exists.
        EventBusUtils2.register(this);
        initTitle();
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage e) {
        // Only code 111 triggers a reload, and it reloads whatever tab is currently selected. Any
        // exception from starting the request is logged rather than propagated to the event bus.
        if (e.code == 111) {
            try {
                loadRevenue();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    private void loadRevenue() {
        // The tab is captured when the request starts so its reply can be matched later. Example:
        // tap "month" (selectedTab 2), then "total" (3) before the month reply returns. The month
        // callback sees 2 != 3 and drops its data, so only the total figures are shown.
        final int requestTab = selectedTab;
        HttpRequest.get(RetailApi.getTimeStats(requestTab),new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request,JSONObject response) {
                if (requestTab != selectedTab) {
                    return;
                }
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    // The full response, not just its data part, is parsed; the amounts are then
                    // read from bean.data.
                    MyRevenueBean bean = new Gson().fromJson(response.toString(),MyRevenueBean.class);
                    showRevenue(MyRevenueActivity.this,bean);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            // Network failures are ignored, and the previous figures stay on screen.
            @Override
            public void onFailure(HttpRequest2 request,Exception e) {
            }
        });
    }

    private void bindRevenue(MyRevenueBean bean) {
        mAmrTotalTv.setText(PriceFormatUtils.retailFormatPrice(bean.data.total));
        mAmrPurchasePriceTv.setText(PriceFormatUtils.retailFormatPrice(bean.data.payment));
        mAmrServicePriceTv.setText(PriceFormatUtils.retailFormatPrice(bean.data.serviceCharge));
        mAmrProprietaryPriceTv.setText(PriceFormatUtils.retailFormatPrice(bean.data.proprietary));
        // Every amount goes through retailFormatPrice before display, including the frozen and
        // withdrawable sums.
        cashWithdrawal = bean.data.cashWithdrawal;
        mAmrWithdrawDepositMoneyTv.setText(PriceFormatUtils.retailFormatPrice(cashWithdrawal));
        mAmrFreezeMoneyTv.setText(PriceFormatUtils.retailFormatPrice(bean.data.frozen));
    }

    private void initTitle() {
        TopViewUtils.setTitle(mTopTitle,"我的营收");
        TopViewUtils.initBack(mTopTitle);
    }

    private void selectTab(int tab) {
        // Exactly one of the three labels ends up selected and gold-coloured, the other two grey.
        // Every call, including reselecting the current tab, triggers a fresh load.
        selectedTab = tab;
        mAmrTodayIncomeTv.setSelected(tab == todayTab);
        mAmrTodayIncomeTv.setTextColor(tab == todayTab ? getResources().getColor(R.color.c_d6b26b) : getResources().getColor(R.color.c_333333));
        mAmrMonthIncomeTv.setSelected(tab == monthTab);
        mAmrMonthIncomeTv.setTextColor(tab == monthTab ? getResources().getColor(R.color.c_d6b26b) : getResources().getColor(R.color.c_333333));
        mAmrTotalIncomeTv.setSelected(tab == totalTab);
        mAmrTotalIncomeTv.setTextColor(tab == totalTab ? getResources().getColor(R.color.c_d6b26b) : getResources().getColor(R.color.c_333333));
        loadRevenue();
    }

    /**
     * Static entry point used by the anonymous callback to reach the private bindRevenue on a
     * given activity.
     */
    static void showRevenue(MyRevenueActivity activity,MyRevenueBean bean) {
        activity.bindRevenue(bean);
    }

    private void initView() {
        // Selecting "today" here performs the first load, so the screen requests data once on
        // creation without a separate call.
        selectTab(todayTab);
        mAmrWithdrawDepositTipTv.setText(AppHelper.highlightSpan(mContext,"可提现金额: ¥",6,R.color.c_333333));
    }
}
