/*
 * Shows four sales and service figures from a PerformanceInfoDTO: two amounts and two counts. The
 * constructor inflates the layout into this view and binds it. setData then writes the values and
 * can be called again to overwrite them. Only the four value views are written; titles and
 * containers keep what the layout gives them.
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceInfoDTO;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.BubbleTextView;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PerformanceDataLayout extends FrameLayout {
    @BindView(R.id.tv_xsyj)
    BubbleTextView tvXsyj;
    @BindView(R.id.tv_v_xsyj)
    TextView tvVXsyj;
    @BindView(R.id.tv_xsl)
    BubbleTextView tvXsl;
    @BindView(R.id.tv_v_xsl)
    TextView tvVXsl;
    @BindView(R.id.tv_fwyj)
    BubbleTextView tvFwyj;
    @BindView(R.id.tv_v_fwyj)
    TextView tvVFwyj;
    @BindView(R.id.tv_fwl)
    BubbleTextView tvFwl;
    @BindView(R.id.tv_v_fwl)
    TextView tvVFwl;
    @BindView(R.id.lay_line_1)
    RoundLinearLayout layLine1;
    @BindView(R.id.lay_xsl)
    View layXsl;
    @BindView(R.id.lay_fwl)
    View layFwl;
    @BindView(R.id.lay_line_2)
    LinearLayout layLine2;
    @BindView(R.id.lay_fwyj)
    View layFwyj;
    @BindView(R.id.lay_xsyj)
    View layXsyj;

    public PerformanceDataLayout(@NonNull Context context) {
        this(context, null);
    }

    public PerformanceDataLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PerformanceDataLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_performance_data, this, true);
        // bind must come after inflate, or setData would find null fields.
        ButterKnife.bind(this, root);
    }

    public void setData(PerformanceInfoDTO data) {
        // Amounts go through setAmountText with no suffix, while the counts use plain string
        // joining, so they show the raw number with no unit or formatting.
        ShopPerformanceDataLayout.setAmountText(tvVXsyj, data.totalSalesAmount, null);
        // Joining with "" turns the number into text whatever its type; for example, 12 shows as
        // "12".
        tvVXsl.setText("" + data.totalSalesNum);
        ShopPerformanceDataLayout.setAmountText(tvVFwyj, data.totalServiceAmount, null);
        tvVFwl.setText("" + data.totalServiceNum);
    }
}
