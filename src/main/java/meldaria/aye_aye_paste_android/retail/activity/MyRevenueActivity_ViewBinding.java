/*
 * Binds views of a MyRevenueActivity layout to the activity's fields, sends clicks on six of them
 * to the activity's single onClick, and undoes both in unbind. The two-argument constructor does
 * every lookup under the root view it is given, and the one-argument form passes the window's
 * decor view as that root. Each clickable view is also kept in a field here, so unbind can take
 * its listener off again. The target field records whether bindings are live, and unbind must run
 * at most once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyRevenueActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; unbind checks it first so that a
     * second call can be detected.
     */
    private MyRevenueActivity target;
    /**
     * Kept only so unbind can remove the click listener set on this view; the same holds for the
     * five view fields below.
     */
    private View todayIncomeView;
    private View monthIncomeView;
    private View totalIncomeView;
    private View withdrawDepositView;
    private View revenueExpensesDetailView;
    private View retailUsedRecordView;

    @UiThread
    public MyRevenueActivity_ViewBinding(MyRevenueActivity myRevenueActivity) {
        // Using the decor view as the root means the search covers the whole window, so the
        // activity must already have called setContentView when this runs.
        this(myRevenueActivity, myRevenueActivity.getWindow().getDecorView());
    }

    @UiThread
    public MyRevenueActivity_ViewBinding(final MyRevenueActivity myRevenueActivity, View view) {
        this.target = myRevenueActivity;
        myRevenueActivity.mTopTitle = Utils.findRequiredViewAsType(view, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        // The view is found once and then cast, so the same instance fills the field and receives
        // the listener; the description names both field and method for the error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.amr_today_income_tv, "field 'mAmrTodayIncomeTv' and method 'onClick'");
        myRevenueActivity.mAmrTodayIncomeTv = Utils.castView(findRequiredView, R.id.amr_today_income_tv, "field 'mAmrTodayIncomeTv'", TextView.class);
        this.todayIncomeView = findRequiredView;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before it calls
        // doClick, so a double tap reaches onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // All six listeners forward to the same onClick, so the activity tells the sources
                // apart by view id.
                myRevenueActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.amr_month_income_tv, "field 'mAmrMonthIncomeTv' and method 'onClick'");
        myRevenueActivity.mAmrMonthIncomeTv = Utils.castView(findRequiredView2, R.id.amr_month_income_tv, "field 'mAmrMonthIncomeTv'", TextView.class);
        this.monthIncomeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                myRevenueActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.amr_total_income_tv, "field 'mAmrTotalIncomeTv' and method 'onClick'");
        myRevenueActivity.mAmrTotalIncomeTv = Utils.castView(findRequiredView3, R.id.amr_total_income_tv, "field 'mAmrTotalIncomeTv'", TextView.class);
        this.totalIncomeView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                myRevenueActivity.onClick(view2);
            }
        });
        // Views without a click handler are found and typed in one call, and this class keeps no
        // reference to them because there is no listener to remove.
        myRevenueActivity.mAmrIncomeLl = Utils.findRequiredViewAsType(view, R.id.amr_income_ll, "field 'mAmrIncomeLl'", LinearLayout.class);
        myRevenueActivity.mAmrTotalTipTv = Utils.findRequiredViewAsType(view, R.id.amr_total_tip_tv, "field 'mAmrTotalTipTv'", TextView.class);
        myRevenueActivity.mAmrMoneyLl = Utils.findRequiredViewAsType(view, R.id.amr_money_ll, "field 'mAmrMoneyLl'", LinearLayout.class);
        myRevenueActivity.mAmrPurchasePriceTipTv = Utils.findRequiredViewAsType(view, R.id.amr_purchase_price_tip_tv, "field 'mAmrPurchasePriceTipTv'", TextView.class);
        myRevenueActivity.mAmrPurchasePriceUnitTv = Utils.findRequiredViewAsType(view, R.id.amr_purchase_price_unit_tv, "field 'mAmrPurchasePriceUnitTv'", TextView.class);
        myRevenueActivity.mAmrPurchasePriceTv = Utils.findRequiredViewAsType(view, R.id.amr_purchase_price_tv, "field 'mAmrPurchasePriceTv'", TextView.class);
        myRevenueActivity.mAmrServicePriceTipTv = Utils.findRequiredViewAsType(view, R.id.amr_service_price_tip_tv, "field 'mAmrServicePriceTipTv'", TextView.class);
        myRevenueActivity.mAmrServicePriceUnitTv = Utils.findRequiredViewAsType(view, R.id.amr_service_price_unit_tv, "field 'mAmrServicePriceUnitTv'", TextView.class);
        myRevenueActivity.mAmrServicePriceTv = Utils.findRequiredViewAsType(view, R.id.amr_service_price_tv, "field 'mAmrServicePriceTv'", TextView.class);
        myRevenueActivity.mAmrWithdrawDepositTipTv = Utils.findRequiredViewAsType(view, R.id.amr_withdraw_deposit_tip_tv, "field 'mAmrWithdrawDepositTipTv'", TextView.class);
        myRevenueActivity.mAmrWithdrawDepositMoneyTv = Utils.findRequiredViewAsType(view, R.id.amr_withdraw_deposit_money_tv, "field 'mAmrWithdrawDepositMoneyTv'", TextView.class);
        // The withdraw button follows the same find, cast, keep and listen steps as the three
        // income views above.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.amr_withdraw_deposit_tv, "field 'mAmrWithdrawDepositTv' and method 'onClick'");
        myRevenueActivity.mAmrWithdrawDepositTv = Utils.castView(findRequiredView4, R.id.amr_withdraw_deposit_tv, "field 'mAmrWithdrawDepositTv'", TextView.class);
        this.withdrawDepositView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                myRevenueActivity.onClick(view2);
            }
        });
        myRevenueActivity.mAmrFreezeMoneyTipTv = Utils.findRequiredViewAsType(view, R.id.amr_freeze_money_tip_tv, "field 'mAmrFreezeMoneyTipTv'", TextView.class);
        myRevenueActivity.mAmrFreezeMoneyTv = Utils.findRequiredViewAsType(view, R.id.amr_freeze_money_tv, "field 'mAmrFreezeMoneyTv'", TextView.class);
        myRevenueActivity.mAmrHintTv = Utils.findRequiredViewAsType(view, R.id.amr_hint_tv, "field 'mAmrHintTv'", TextView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.amr_revenue_expenses_detail_tv, "field 'mAmrRevenueExpensesDetailTv' and method 'onClick'");
        myRevenueActivity.mAmrRevenueExpensesDetailTv = Utils.castView(findRequiredView5, R.id.amr_revenue_expenses_detail_tv, "field 'mAmrRevenueExpensesDetailTv'", TextView.class);
        this.revenueExpensesDetailView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                myRevenueActivity.onClick(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.amr_retail_used_record_tv, "field 'mAmrRetailUsedRecordTv' and method 'onClick'");
        myRevenueActivity.mAmrRetailUsedRecordTv = Utils.castView(findRequiredView6, R.id.amr_retail_used_record_tv, "field 'mAmrRetailUsedRecordTv'", TextView.class);
        this.retailUsedRecordView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                myRevenueActivity.onClick(view2);
            }
        });
        myRevenueActivity.mAmrTotalTv = Utils.findRequiredViewAsType(view, R.id.amr_total_tv, "field 'mAmrTotalTv'", TextView.class);
        // The only ImageView binding here; its type argument has to match the layout element, or
        // the cast check throws.
        myRevenueActivity.mAmrJtIv = Utils.findRequiredViewAsType(view, R.id.amr_jt_iv, "field 'mAmrJtIv'", ImageView.class);
        myRevenueActivity.mAmrProprietaryTipTv = Utils.findRequiredViewAsType(view, R.id.amr_proprietary_tip_tv, "field 'mAmrProprietaryTipTv'", TextView.class);
        myRevenueActivity.mAmrProprietaryPriceUnitTv = Utils.findRequiredViewAsType(view, R.id.amr_proprietary_price_unit_tv, "field 'mAmrProprietaryPriceUnitTv'", TextView.class);
        myRevenueActivity.mAmrProprietaryPriceTv = Utils.findRequiredViewAsType(view, R.id.amr_proprietary_price_tv, "field 'mAmrProprietaryPriceTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MyRevenueActivity myRevenueActivity = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (myRevenueActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated call fails the check above even if the
        // activity's own fields have changed since.
        this.target = null;
        myRevenueActivity.mTopTitle = null;
        myRevenueActivity.mAmrTodayIncomeTv = null;
        myRevenueActivity.mAmrMonthIncomeTv = null;
        myRevenueActivity.mAmrTotalIncomeTv = null;
        myRevenueActivity.mAmrIncomeLl = null;
        myRevenueActivity.mAmrTotalTipTv = null;
        myRevenueActivity.mAmrMoneyLl = null;
        myRevenueActivity.mAmrPurchasePriceTipTv = null;
        myRevenueActivity.mAmrPurchasePriceUnitTv = null;
        myRevenueActivity.mAmrPurchasePriceTv = null;
        myRevenueActivity.mAmrServicePriceTipTv = null;
        myRevenueActivity.mAmrServicePriceUnitTv = null;
        myRevenueActivity.mAmrServicePriceTv = null;
        myRevenueActivity.mAmrWithdrawDepositTipTv = null;
        myRevenueActivity.mAmrWithdrawDepositMoneyTv = null;
        myRevenueActivity.mAmrWithdrawDepositTv = null;
        myRevenueActivity.mAmrFreezeMoneyTipTv = null;
        myRevenueActivity.mAmrFreezeMoneyTv = null;
        myRevenueActivity.mAmrHintTv = null;
        myRevenueActivity.mAmrRevenueExpensesDetailTv = null;
        myRevenueActivity.mAmrRetailUsedRecordTv = null;
        myRevenueActivity.mAmrTotalTv = null;
        myRevenueActivity.mAmrJtIv = null;
        myRevenueActivity.mAmrProprietaryTipTv = null;
        myRevenueActivity.mAmrProprietaryPriceUnitTv = null;
        myRevenueActivity.mAmrProprietaryPriceTv = null;
        // The anonymous listeners hold the activity, so removing them from the views drops those
        // references before the view fields themselves are nulled.
        this.todayIncomeView.setOnClickListener(null);
        this.todayIncomeView = null;
        this.monthIncomeView.setOnClickListener(null);
        this.monthIncomeView = null;
        this.totalIncomeView.setOnClickListener(null);
        this.totalIncomeView = null;
        this.withdrawDepositView.setOnClickListener(null);
        this.withdrawDepositView = null;
        this.revenueExpensesDetailView.setOnClickListener(null);
        this.revenueExpensesDetailView = null;
        this.retailUsedRecordView.setOnClickListener(null);
        this.retailUsedRecordView = null;
    }
}
