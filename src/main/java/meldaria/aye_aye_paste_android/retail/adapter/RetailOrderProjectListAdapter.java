/*
 * Binds one booked service row inside an order card: image, name, duration, spec, clerk, reserver
 * with phone, head count, a type tag, and either the price or a third-party tip icon. The order
 * id, shop id and thirdSource come from the constructor and are shared by every row, so they must
 * belong to the same order whose items are passed to setNewData. Tapping any row opens that
 * order's detail.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

public class RetailOrderProjectListAdapter extends BaseQuickAdapter<ShopServiceSpecBean, BaseViewHolder> {
    private int shopId;
    private Context context;
    private int orderId;
    /**
     * -1 means no third-party source. 0 selects the first tip icon and any positive value the
     * second.
     */
    private int thirdSource;

    public RetailOrderProjectListAdapter(Context context, int orderId, int shopId, int thirdSource) {
        super(R.layout.item_ro_project);
        this.shopId = shopId;
        this.context = context;
        this.orderId = orderId;
        this.thirdSource = thirdSource;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopServiceSpecBean bean) {
        if (bean != null) {
            ImageView img = helper.getView(R.id.irp_iv);
            // Loads itemsPic with a corner radius of 10 through ImageLoader2.
            ImageLoader2.getInstance().displayRoundImage(context, bean.itemsPic, img, 10);
            helper.setText(R.id.irp_project_name_tv, DevCommonUtils.toCheckValue(bean.itemsName));
            helper.setText(R.id.irp_user_time_tv, bean.duration + "分钟");
            helper.setText(R.id.irp_project_spec_tv, DevCommonUtils.toCheckValue(bean.specName));
            // The clerk card is always visible in these rows.
            helper.setGone(R.id.lay_clerk_card, true);

            helper.setText(R.id.irp_technician_name_tv, bean.clerkRealName);

            // The phone part falls back to "无手机号" through ImageViewUtils.R when getFormatPhone gives nothing
            // usable for it.
            helper.setText(R.id.irp_appointment_name_tv, bean.reservationName + "(" + DevStringUtils.toCheckValue("无手机号", bean.getFormatPhone()) + ")");
            helper.setText(R.id.irp_appointment_number_tv, "预约人数:" + bean.number + "人");
            // The price shows only when thirdSource is -1, so every third-party order hides it.
            helper.setGone(R.id.irp_price_tv, thirdSource == -1);
            helper.setText(R.id.irp_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(bean.price));
            // The type tag is visible only when RetailUtils.isStatusOne accepts itemsType; its
            // text comes from getShopTypeName for the same value.
            helper.setGone(R.id.irp_project_type_tv, RetailUtils.isStatusOne(bean.itemsType));
            helper.setText(R.id.irp_project_type_tv, RetailUtils.getShopTypeName(bean.itemsType));
            // thirdSource 0 picks the first tip icon and any other value the second. The next line
            // hides the icon for negative values, so -1 shows no icon and 1 shows the second.
            helper.setImageResource(R.id.iv_third_tip, thirdSource == 0 ? R.mipmap.ic_tip_meituan : R.mipmap.ic_tip_douyin);
            helper.setGone(R.id.iv_third_tip, thirdSource >= 0);
            helper.setOnClickListener(R.id.irp_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes null as the order code, unlike the card header in
                    // RetailOrderListAdapter, which passes bean.orderCode. The cast requires an
                    // Activity context.
                    RetailNavigator.openRetailOrderDetail((Activity) context, shopId, orderId, null);
                }
            });
        }
    }
}
