/*
 * Shows each coupon line of a package card: name, discount, threshold rule, usage instructions and
 * quantity. ButterKnife binds the views into the adapter's own fields at the start of every
 * convert. Those fields therefore point at the row being bound and hold for that call only.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopValueCardBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopPackageCouponDetailAdapter extends BaseQuickAdapter<ShopValueCardBean.CardOrderDetailListDTO.OrderDetailItem, BaseViewHolder> {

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

    public ShopPackageCouponDetailAdapter(){
        super(R.layout.item_open_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopValueCardBean.CardOrderDetailListDTO.OrderDetailItem item) {
        // Must run before any field is used, because the same fields are shared by all rows and
        // rebound here for each one.
        ButterKnife.bind(this,holder.getConvertView());
        // A null contentType is set to 4 on the item object itself, so the change stays in the
        // data after binding.
        if (item.contentType == null){
            item.contentType = 4;
        }
        // 优惠券名称
        tvName.setText(item.couponName);
        // 优惠
        CouponCardDialogAdapter.setDiscountText(tvDiscount,item.discountType,item.discountType == 0?item.deductAmount:item.discountValue);
        // The discount above receives deductAmount when discountType is 0 and discountValue
        // otherwise; the rule text comes from thresholdType and minSpend.
        tvRule.setText(CouponCardDialogAdapter.formatThreshold(item.thresholdType,item.minSpend));
        tvContent.setText(item.couponUseInstruction);
        tvNumber.setText("x"+item.quantity);
    }
}
