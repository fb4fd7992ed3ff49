/*
 * Shows cash-side performance figures from a StoreRealPayInfoDTO: cash, settled amount, order
 * count and participant count. The constructor inflates the layout, binds it and hides the
 * cash-flow block. bindCashData then chooses one of two places for the order count, based on the
 * index and the shared static role, and writes every value through
 * ShopPerformanceDataLayout.setAmountText.
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.StoreRealPayInfoDTO;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.BubbleTextView;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PerformanceCashDataLayout extends FrameLayout {
    @BindView(R.id.tv_xjl)
    BubbleTextView tvXjl;
    @BindView(R.id.tv_v_xjl)
    TextView tvVXjl;
    @BindView(R.id.tv_yjjs)
    BubbleTextView tvYjjs;
    @BindView(R.id.tv_v_yjjs)
    TextView tvVYjjs;
    @BindView(R.id.tv_dds)
    BubbleTextView tvDds;
    @BindView(R.id.tv_v_dds)
    TextView tvVDds;
    @BindView(R.id.tv_cjrc)
    BubbleTextView tvCjrc;
    @BindView(R.id.tv_v_cjrc)
    TextView tvVCjrc;

    @BindView(R.id.lay_cash_flow)
    View layCashFlow;
    @BindView(R.id.lay_cjrc)
    View layCjrc;
    @BindView(R.id.lay_line_2)
    View layLine2;
    @BindView(R.id.lay_dds_dy)
    View layDdsDy;
    @BindView(R.id.tv_dds_dy)
    BubbleTextView tvDdsDy;
    @BindView(R.id.tv_v_dds_dy)
    TextView tvVDdsDy;


    public PerformanceCashDataLayout(@NonNull Context context) {
        this(context, null);
    }

    public PerformanceCashDataLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PerformanceCashDataLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_performance_cash_data, this, true);
        ButterKnife.bind(this, root);
        // The cash-flow block is hidden once here, and this class never shows it again.
        layCashFlow.setVisibility(View.GONE);
    }

    public void bindCashData(StoreRealPayInfoDTO data, int index) {
        layLine2.setVisibility(index == 0 && XunaiActivity.roleStatic.isShopkeeperOrExternal() ? View.VISIBLE : View.GONE);
        layDdsDy.setVisibility(layLine2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Index 0 gets the longer tip, which lists service, product and card orders.
        tvXjl.setBubbleTip(index == 0 ? "销售的订单实收金额（服务订单+产品订单+卡项订单）" : "销售的订单实收金额");
        ShopPerformanceDataLayout.setAmountText(tvVXjl,data.totalCash,null);
        ShopPerformanceDataLayout.setAmountText(tvVYjjs, data.totalSettleAmount,null);
        // The order count is written to both count views, so whichever one is visible shows it.
        // Counts carry a 笔 suffix and people a 人 suffix.
        ShopPerformanceDataLayout.setAmountText(tvVDds, data.totalOrderCount,"笔");
        ShopPerformanceDataLayout.setAmountText(tvVDdsDy, data.totalOrderCount,"笔");
        ShopPerformanceDataLayout.setAmountText(tvVCjrc, data.totalSuccessPeopleCount,"人");
    }
}
