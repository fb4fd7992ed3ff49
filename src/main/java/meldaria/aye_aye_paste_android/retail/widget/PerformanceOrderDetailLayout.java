/*
 * Shows one order's performance on a card: a name, a type icon, two amounts, two counts and an
 * optional block of detail lines. The constructor inflates and binds once. showOrderDetail then
 * writes each part from a PerformanceInfoMainDetailDTO and an order type. The type picks the icon
 * and decides whether the third line is visible. Amounts go through
 * ShopPerformanceDataLayout.setAmountText and counts through plain string conversion.
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceInfoMainDetailDTO;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.CollectionUtils;

import android.support.annotation.Nullable;

public class PerformanceOrderDetailLayout extends LinearLayout {

    public PerformanceOrderDetailLayout(Context context) {
        this(context, null);
    }

    public PerformanceOrderDetailLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PerformanceOrderDetailLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true returns this layout, so bind finds every id among its
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_performance_order_detail, this, true);
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.lay_line_1)
    View layLine1;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.lay_line_2)
    View layLine2;
    @BindView(R.id.tv_v_xsyj)
    TextView tvVXsyj;
    @BindView(R.id.tv_xsyj)
    TextView tvXsyj;
    @BindView(R.id.tv_v_fwyj)
    TextView tvVFwyj;
    @BindView(R.id.tv_fwyj)
    TextView tvFwyj;
    @BindView(R.id.lay_line_3)
    View layLine3;
    @BindView(R.id.tv_xsl)
    TextView tvXsl;
    @BindView(R.id.tv_fwl)
    TextView tvFwl;

    /**
     * data must not be null, since its fields are read without a check. type is expected in the
     * range 1 to 6 for the icon, and only 1 shows the third line.
     */
    public void showOrderDetail(PerformanceInfoMainDetailDTO data, int type) {
        tvName.setText(data.businessName);
        ShopPerformanceDataLayout.setAmountText(tvVXsyj, data.totalSalesAmount, null);// 单产品
        ShopPerformanceDataLayout.setAmountText(tvVFwyj, data.totalServiceAmount, null);// 服务项目
        // Building a String first keeps a numeric count from being read by setText(int) as a
        // string resource id.
        tvXsl.setText("" + data.totalSalesCount);
        tvFwl.setText("" + data.totalServiceCount);

        // The order type picks the icon
        switch (type) {
            // A type outside 1 to 6 matches no case and leaves the image as it was, so a reused
            // card keeps its previous icon.
            case 1:
                ivType.setImageResource(R.mipmap.ic_performance_order_type_fwxm);
                break;
            case 2:
                ivType.setImageResource(R.mipmap.ic_performance_order_type_ck);
                break;
            case 3:
                ivType.setImageResource(R.mipmap.ic_performance_order_type_czk);
                break;
            case 4:
                ivType.setImageResource(R.mipmap.ic_performance_order_type_tck);
                break;
            case 5:
                ivType.setImageResource(R.mipmap.ic_performance_order_type_mxcp);
                break;
            case 6:
                ivType.setImageResource(R.mipmap.ic_performance_order_type_azbcp);
                break;
        }

        StringBuilder sb = new StringBuilder();
        // When businessInfos has no entries, the content view is hidden rather than left blank.
        if (CollectionUtils.isNotEmpty(data.businessInfos)) {
            // Visibility is set on both branches, so a card hidden by an earlier call shows again
            // when it gets entries.
            tvContent.setVisibility(VISIBLE);
            for (int i = 0; i < data.businessInfos.size(); i++) {
                // A newline goes before every entry except the first, so none trails; for example,
                // the entries A, B and C become "A\nB\nC".
                if (i > 0) sb.append("\n");
                sb.append(data.businessInfos.get(i));
            }
            tvContent.setText(sb.toString());
        } else {
            tvContent.setVisibility(GONE);
        }
        // Type 1 shows the third line and types 2 to 6 hide it; any other type also hides it.
        layLine3.setVisibility(type == 1 ? VISIBLE : GONE);
    }
}
