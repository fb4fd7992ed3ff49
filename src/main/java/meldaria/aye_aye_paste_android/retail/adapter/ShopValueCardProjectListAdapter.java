/*
 * Binds each card line nested inside one value-card order row, showing its cover, card name,
 * quantity, unit price, and the buyer's real name and mobile number. The order code and id are
 * fixed in the constructor, so every line in one adapter opens the same order detail page when
 * tapped.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.ShopValueCardBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

/**
 * 描    述：定义了ShopValueCardProjectListAdapter适配器。
 */
public class ShopValueCardProjectListAdapter extends BaseQuickAdapter<ShopValueCardBean.CardOrderDetailListDTO, BaseViewHolder> {
    /**
     * This context must be an Activity, because the click handler casts it to one.
     */
    private Context context;
    private String orderCode;
    private int orderId;
    public ShopValueCardProjectListAdapter(Context context, String orderCode, int orderId) {
        super(R.layout.item_ro_project);
        this.orderId = orderId;
        this.context = context;
        this.orderCode = orderCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopValueCardBean.CardOrderDetailListDTO item) {
        if (item != null) {
            ImageView imageView = helper.getView(R.id.irp_iv);
            // Loads the cover with corners rounded to 10, the same radius the order detail adapter
            // uses.
            ImageLoader2.getInstance().loadRoundImage(context, item.frontCoverImg,imageView, 10);
            helper.setText(R.id.irp_project_name_tv, DevCommonUtils.toCheckValue(item.cardName));
            helper.setText(R.id.irp_appointment_number_tv, "x" + item.number);
            helper.setText(R.id.irp_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.unitPrice.doubleValue()));
            // The buyer's name and mobile number go into the views the layout names for time and
            // spec.
            helper.setText(R.id.irp_user_time_tv, item.realName);
            helper.setText(R.id.irp_project_spec_tv, item.phoneMobile);

            helper.setOnClickListener(R.id.irp_rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trailing 0 is the same value the parent row passes when it opens this
                    // screen.
                    RetailNavigator.openValueCardOrderDetail((Activity) context, orderId,orderCode, 0);
                }
            });
        }
    }
}
