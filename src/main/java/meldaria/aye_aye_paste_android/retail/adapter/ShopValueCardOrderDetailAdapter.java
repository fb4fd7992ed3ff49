/*
 * Binds the card lines of a single value-card order on its detail page. The order's status,
 * appointment mode and remaining use count are fixed in the constructor and applied the same way
 * to every row. Price, count, cover and validity come from each line. A null or 0 status counts as
 * pending: pending rows show the price block, plus the prepaid deduction row when appointment mode
 * is 1 and the prepaid amount is positive. Other statuses show a count badge at the top and a
 * status-dependent icon.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.ShopValueCardBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

/**
 * 描    述：定义了ShopValueCardOrderDetailAdapter
 */
public class ShopValueCardOrderDetailAdapter extends BaseQuickAdapter<ShopValueCardBean.CardOrderDetailListDTO, BaseViewHolder> {
    private int orderId;
    private Context context;
    private int appointmentMode;
    /**
     * Nullable. convert treats null the same as 0 wherever it reads this field.
     */
    private Integer orderStatus;
    private Integer remainingCount;

    private int quantity;
    public ShopValueCardOrderDetailAdapter(Context context, int orderId, int quantity, int appointmentMode, Integer orderStatus, int remainingCount) {
        super(R.layout.item_value_card_project);
        this.orderId = orderId;
        this.context = context;
        this.appointmentMode = appointmentMode;
        this.orderStatus = orderStatus;
        this.remainingCount = remainingCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopValueCardBean.CardOrderDetailListDTO item) {
        if (item != null) {
            ImageView imageView = helper.getView(R.id.irp_iv);
            ImageLoader2.getInstance().loadRoundImage(context, item.frontCoverImg, imageView, 10);
            helper.setText(R.id.irp_project_name_tv, DevCommonUtils.toCheckValue(item.cardName));
            // The validity line shows only for a positive expireDay. For example, 30 gives
            // "有效期：购买后30天".
            helper.setGone(R.id.irp_appointment_number_tv, item.expireDay > 0);
            helper.setText(R.id.irp_appointment_number_tv, "有效期：购买后" + item.expireDay + "天");

            // This line shows only in appointment mode 1. The count is order-level, so every row
            // of the order shows the same number.
            helper.setGone(R.id.irp_appointment_count_tv, appointmentMode == 1);
            helper.setText(R.id.irp_appointment_count_tv, "剩余可用次数："+remainingCount+"次");
            helper.setText(R.id.irp_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.productAmount.doubleValue()));
            helper.setText(R.id.irp_count, "x" + item.number);

            helper.setText(R.id.irp_count_top, "x" + item.number);
            // The null test comes first, which keeps the later orderStatus == 3 comparisons from
            // unboxing null.
            boolean isPending = orderStatus == null || orderStatus == 0;
            helper.setGone(R.id.aaod_value_pay_rl, isPending && appointmentMode == 1 && item.prepaidPayAmount > 0);
            helper.setGone(R.id.lay_price, isPending);
            // lay_price_number and irp_count_top are always opposite, and status 3 is grouped with
            // pending here. For example, status 2 hides lay_price_number and shows irp_count_top.
            helper.setGone(R.id.lay_price_number, isPending || orderStatus == 3);
            helper.setGone(R.id.irp_count_top, !(isPending || orderStatus == 3));

            helper.setGone(R.id.iv_third_tip, orderStatus != null && orderStatus > 0);
            int tipIcon = R.mipmap.ic_log_source_mt;
            // A null status switches as 0. Values outside 1 to 4 keep the default icon, which is
            // the same as case 1, but the icon is hidden anyway unless the status is positive.
            switch (orderStatus == null ? 0 : orderStatus) {
                case 1:
                    tipIcon = R.mipmap.ic_log_source_mt;
                    break;
                case 2:
                    tipIcon = R.mipmap.ic_log_source_dy;
                    break;
                case 3:
                case 4:
                    tipIcon = R.mipmap.ic_log_source_tck;
                    break;
            }
            helper.setImageResource(R.id.iv_third_tip, tipIcon);
            helper.setText(R.id.aaod_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.productAmount.doubleValue()));
            // The prepaid amount is shown with a leading minus because it is deducted from the
            // line price.
            helper.setText(R.id.aaod_value_pay_tv, "-¥" + PriceFormatUtils.retailFormatPrice(item.prepaidPayAmount.doubleValue()));
        }
    }
}
