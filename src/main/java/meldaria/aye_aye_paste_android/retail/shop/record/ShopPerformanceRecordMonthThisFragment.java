/*
 * Shows the totals for one period of a shop's performance record: cash flow and income, each as
 * achieved amount, target amount and achieved percentage, plus a pie chart and a per-item data
 * layout. A parent pushes the figures in through bindData. bindData also stores the date string
 * that the two header click handlers later send to the detail screens, along with shopId and
 * userShopRole from the arguments. periodType picks the wording: 0 gives month labels, and any
 * other value gives year labels. Views are bound in onCreateView, before onViewCreated or bindData
 * touch them.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.retail.bean.ShopPerformanceRecordBean;
import meldaria.aye_aye_paste_android.retail.shop.ShopCashFlowDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopPaidInDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.jetbrains.annotations.NotNull;

/**
 * Suppresses the lint check against fragments with a non-default constructor, which the int
 * constructor below is.
 */
@SuppressLint("ValidFragment")
public class ShopPerformanceRecordMonthThisFragment extends BaseFragment {
    @BindView(R.id.lay_paid_in)
    ViewGroup layPaidIn;
    @BindView(R.id.tv_all_person)
    TextView tvAllPerson;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_all_target_money)
    TextView tvAllTargetMoney;
    @BindView(R.id.tv_all_per_person)
    TextView tvAllPerPerson;
    @BindView(R.id.tv_all_per_money)
    TextView tvAllPerMoney;
    @BindView(R.id.tv_all_per_target_money)
    TextView tvAllPerTargetMoney;
    @BindView(R.id.lay_per_data)
    ShopPerformanceDataLayout layPerData;
    @BindView(R.id.lay_pie)
    ShopPieChartLayout layPie;
    @BindView(R.id.lay_cash_flow)
    ViewGroup layCashFlow;
    @BindView(R.id.tv_tip_xjl)
    TextView tvTipXjl;
    @BindView(R.id.tv_tip_mbxjl)
    TextView tvTipMbxjl;
    @BindView(R.id.tv_tip_sjlyje)
    TextView tvTipSjlyje;
    @BindView(R.id.tv_tip_mblyje)
    TextView tvTipMblyje;
    @BindView(R.id.lay_xjl_percent)
    View layXjlPercent;
    @BindView(R.id.lay_xjl_target)
    View layXjlTarget;
    @BindView(R.id.lay_lyje_percent)
    View layLyjePercent;
    @BindView(R.id.lay_lyje_target)
    View layLyjeTarget;

    /**
     * 0 selects month labels and type 1 for the child layouts; any other value selects year labels
     * and type 3. It is kept across recreation through the saved state bundle.
     */
    private int periodType;
    private int shopId;
    private int userShopRole;
    /**
     * Date string from the last bindData call, sent by the header click handlers; it is null until
     * bindData runs.
     */
    private String date;

    /**
     * The framework recreates fragments through the no-argument constructor, so periodType starts
     * at 0 here and onCreate then restores the saved value.
     */
    public ShopPerformanceRecordMonthThisFragment() {
        this(0);
    }

    public ShopPerformanceRecordMonthThisFragment(int periodType) {
        this.periodType = periodType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start there is no bundle and the constructor value stands. On recreation the
        // saved value replaces the default 0, falling back to the current value if the key is
        // absent.
        if (savedInstanceState != null) {
            periodType = savedInstanceState.getInt("recordMonthThisPeriodType", periodType);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("recordMonthThisPeriodType", periodType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_performance_record_month_this, container, false);
        rView = view;
        ButterKnife.bind(this, rView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is dereferenced directly, so the parent must set arguments before this
        // runs; a missing key reads as 0.
        shopId = getArguments().getInt("shopId", 0);
        userShopRole = getArguments().getInt("userShopRole", 0);

        layPerData.setType(periodType == 0 ? 1 : 3);
        layPie.setType(periodType == 0 ? 1 : 3);

        // This local shadows the date field and only holds the label prefix, month-total or
        // year-total wording depending on periodType.
        String date = periodType == 0 ? "月总" : "年总";
        tvTipXjl.setText(date + "现金流：");
        tvTipMbxjl.setText(date + "目标现金流：");
        tvTipSjlyje.setText(date + "实际履约金额：");
        tvTipMblyje.setText(date + "目标履约金额：");

        // The pie chart and the four percent and target rows appear only when
        // XunaiActivity.roleStatic.isShopkeeperOrExternal() returns true; otherwise they are GONE
        // and take no space.
        int visibility = XunaiActivity.roleStatic.isShopkeeperOrExternal() ? View.VISIBLE : View.GONE;
        layPie.setVisibility(visibility);
        layXjlPercent.setVisibility(visibility);
        layXjlTarget.setVisibility(visibility);
        layLyjePercent.setVisibility(visibility);
        layLyjeTarget.setVisibility(visibility);

        // Both header handlers send the date field set by bindData, so a click before the first
        // bindData sends a null date.
        layPaidIn.setOnClickListener(this::openCashFlowDetails);
        layCashFlow.setOnClickListener(this::openPaidInDetails);

        // Item clicks carry their own date string s and a position. Index 0 opens the cash-flow
        // details and 1 the paid-in details, each with a bundle of shopId, userShopRole and s; any
        // other index does nothing after the super call.
        layPerData.setItemClickCallback(new DevCallback<String>() {
            @Override
            public void callback(String s, int index) {
                super.callback(s);
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", shopId);
                bundle.putInt("userShopRole", userShopRole);
                bundle.putString("date", s);
                if (index == 0) {
                    Intent intent = new Intent(requireActivity(), ShopCashFlowDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (index == 1) {
                    Intent intent = new Intent(requireActivity(), ShopPaidInDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fills both summary blocks and forwards the bean to the pie chart and data layout. data must
     * not be null, as its fields are read directly, and the views must already be bound.
     */
    public void bindData(ShopPerformanceRecordBean data, String date) {
        this.date = date;
        ShopPerformanceDataLayout.setAmountText(tvAllMoney, data.totalCashSuccess, null);
        ShopPerformanceDataLayout.setAmountText(tvAllTargetMoney, data.totalCashTarget, null);
        // A zero target shows 0 instead of dividing by it. Otherwise the value is success divided
        // by target times 100, computed in the bean fields' own numeric type.
        ShopPerformanceDataLayout.setAmountText(tvAllPerson, data.totalCashTarget == 0 ? 0 : data.totalCashSuccess / data.totalCashTarget * 100, "%");

        ShopPerformanceDataLayout.setAmountText(tvAllPerMoney, data.totalIncomeSuccess, null);
        ShopPerformanceDataLayout.setAmountText(tvAllPerTargetMoney, data.totalIncomeTarget, null);
        ShopPerformanceDataLayout.setAmountText(tvAllPerPerson, data.totalIncomeTarget == 0 ? 0 : data.totalIncomeSuccess / data.totalIncomeTarget * 100, "%");

        layPie.setData(data.realPayInfo);
        layPerData.bindShopRecord(data, date);
    }

    /**
     * Sends the same three keys as the item-click bundle, but takes the date from this fragment's
     * field instead of from an item.
     */
    private void openCashFlowDetails(View view) {
        Intent intent = new Intent(requireActivity(), ShopCashFlowDetailsActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userShopRole", userShopRole);
        intent.putExtra("date", date);
        startActivity(intent);
    }

    /**
     * Same extras as openCashFlowDetails, sent to the paid-in details screen.
     */
    private void openPaidInDetails(View view) {
        Intent intent = new Intent(requireActivity(), ShopPaidInDetailsActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userShopRole", userShopRole);
        intent.putExtra("date", date);
        startActivity(intent);
    }

}
