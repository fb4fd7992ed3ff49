/*
 * Shows four income figures on a card that inflates its own content, binds its views and fills
 * them from a StoreRealIncomeInfoDTO. The constructor sets the second line's visibility from the
 * static role held by XunaiActivity. setType can later hide that line by type and swaps the tip on
 * the first figure's bubble. setData writes only the four value views, all through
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
import meldaria.aye_aye_paste_android.retail.bean.StoreRealIncomeInfoDTO;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.BubbleTextView;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PerformanceIncomeDataLayout extends FrameLayout {

    @BindView(R.id.tv_v_lyje)
    TextView tvVLyje;
    @BindView(R.id.tv_lyje)
    BubbleTextView tvLyje;
    @BindView(R.id.tv_fwrc)
    BubbleTextView tvFwrc;
    @BindView(R.id.tv_v_fwrc)
    TextView tvVFwrc;
    @BindView(R.id.tv_pjkdj)
    BubbleTextView tvPjkdj;
    @BindView(R.id.tv_v_pjkdj)
    TextView tvVPjkdj;
    @BindView(R.id.tv_cjl)
    BubbleTextView tvCjl;
    @BindView(R.id.tv_v_cjl)
    TextView tvVCjl;
    @BindView(R.id.lay_line_2)
    View layLine2;

    /**
     * The shorter constructors chain to the three-argument one, so inflation and binding happen
     * once whichever constructor is used.
     */
    public PerformanceIncomeDataLayout(@NonNull Context context) {
        this(context, null);
    }

    public PerformanceIncomeDataLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PerformanceIncomeDataLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflate = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this layout, so the bind below searches the
        // freshly added children.
        View view = inflate.inflate(R.layout.layout_performance_income_data, this, true);
        ButterKnife.bind(this, view);
        // The shared role is read only at construction; a later role change shows up only when
        // setType runs.
        layLine2.setVisibility(XunaiActivity.roleStatic.isShopkeeperOrExternal() ? VISIBLE : GONE);
    }

    /**
     * data must not be null because each of its four fields is read without a check. The third
     * argument is the suffix handed on: null for the two amounts, a unit for the count and the
     * rate.
     */
    public void setData(StoreRealIncomeInfoDTO data) {
        ShopPerformanceDataLayout.setAmountText(tvVLyje, data.totalIncome, null);
        ShopPerformanceDataLayout.setAmountText(tvVFwrc, data.totalServicePeopleCount, "人");
        ShopPerformanceDataLayout.setAmountText(tvVPjkdj, data.totalAvgServiceAmount, null);
        ShopPerformanceDataLayout.setAmountText(tvVCjl, data.totalDealRate, "%");
    }

    /**
     * Type 0 shows the second line to shopkeepers and a tip that covers both order kinds.
     */
    public void setType(int type) {
        // For example, type 1 hides the line even for a shopkeeper, while type 0 shows it only
        // when isShopkeeperOrExternal returns true.
        layLine2.setVisibility(type == 0 && XunaiActivity.roleStatic.isShopkeeperOrExternal() ? VISIBLE : GONE);
        tvLyje.setBubbleTip(type == 0 ? "客户完成履约实际收到的钱(服务订单+产品订单)" : "客户完成履约实际收到的钱");
    }
}
