/*
 * Renders one coupon inside a package card's coupon section. The five TextView fields belong to
 * the adapter, not to a row. convert re-binds them with ButterKnife to the current row's views
 * before filling in name, discount, threshold rule, usage text and quantity.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.TimeCardAndValueCardBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OpenThirdPackageCouponAdapter extends BaseQuickAdapter<TimeCardAndValueCardBean.PackageOrderDetailViewVO, BaseViewHolder> {

    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    public OpenThirdPackageCouponAdapter() {
        super(R.layout.item_open_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeCardAndValueCardBean.PackageOrderDetailViewVO item) {
        // Binding on every convert points the shared fields at this row's views; using them before
        // this line would write into whichever row was bound last.
        ButterKnife.bind(this, helper.getConvertView());
        // A missing contentType is set to 4 on the item itself, so the change stays in the data
        // list.
        if (item.contentType == null) item.contentType = 4;
        tvName.setText(item.couponName);
        // discountType 0 passes deductAmount to the shared formatter; any other type passes
        // discountValue.
        CouponCardDialogAdapter.setDiscountText(this.tvDiscount, item.discountType, item.discountType == 0 ? item.deductAmount : item.discountValue);
        this.tvRule.setText(CouponCardDialogAdapter.formatThreshold(item.thresholdType, item.minSpend));

        this.tvContent.setText(item.couponUseInstruction);
        // number takes precedence over quantity: with number null and quantity 2 this shows "x2".
        this.tvNumber.setText("x" + (item.number == null ? item.quantity : item.number));
    }
}
