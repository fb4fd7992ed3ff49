/*
 * Shows a row of four performance values, two amounts and two counts, and inflates and binds its
 * own content in the constructor. showBusinessPerformance fills the row. The role type passed in
 * decides whether the second line shows, and a missing DTO yields fixed zero texts instead of a
 * blank row.
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceInfoDTO;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.Nullable;

public class PerformanceItemLayout extends LinearLayout {

    public PerformanceItemLayout(Context context) {
        this(context, null);
    }

    public PerformanceItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PerformanceItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true returns this layout, so bind finds the tv and lay ids
        // among its children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_performance, this, true);
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.tv_xsyj)
    TextView tvXsyj;
    @BindView(R.id.tv_xsl)
    TextView tvXsl;
    @BindView(R.id.tv_fwyj)
    TextView tvFwyj;
    @BindView(R.id.tv_fwl)
    TextView tvFwl;
    @BindView(R.id.lay_line_2)
    View layLine2;

    public void showBusinessPerformance(PerformanceInfoDTO.BusinessPerformanceInfoDTO businessPerformance, int roleType) {
        // Only roleType 1 shows the second line; 0 or 2, for example, hide it. Visibility is set
        // before the null check, so it applies with or without data.
        layLine2.setVisibility(roleType == 1 ? VISIBLE : GONE);
        if (businessPerformance != null) {
            ShopPerformanceDataLayout.setAmountText(tvXsyj, businessPerformance.singleSalesAmount, null);// 单产品
            // Turning the count into a String first keeps a numeric value from being read by
            // setText(int) as a string resource id.
            tvXsl.setText("" + businessPerformance.singleSalesNum);
            ShopPerformanceDataLayout.setAmountText(tvFwyj, businessPerformance.singleServiceAmount, null);// 服务项目
            tvFwl.setText("" + businessPerformance.singleServiceNum);
        } else {
            // The placeholders keep the formats of the filled case, two decimals for amounts and
            // whole numbers for counts, so an empty row reads as zero.
            tvXsyj.setText("0.00");
            tvXsl.setText("0");
            tvFwyj.setText("0.00");
            tvFwl.setText("0");
        }
    }
}
