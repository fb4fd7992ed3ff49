/*
 * Renders the card lines inside one stored-value card order: cover image, card name, validity in
 * days, the order's remaining use count, quantity and a source badge. Order-level values come from
 * the constructor. A tap on a line opens that order's detail screen.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

public class ShopNewTimeCardProjectListAdapter extends BaseQuickAdapter<ShopValueCardBean.CardOrderDetailListDTO, BaseViewHolder> {

    private Context context;

    private String orderCode;

    private int orderId;
    private int remainingCount;
    private int sourceTag;

    /**
     * context must be an Activity, because the click handler casts it.
     */
    public ShopNewTimeCardProjectListAdapter(Context context,String orderCode,int orderId,int remainingCount,int sourceTag) {
        super(R.layout.item_ro_project);
        this.orderId = orderId;
        this.context = context;
        this.orderCode = orderCode;
        this.remainingCount = remainingCount;
        this.sourceTag = sourceTag;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopValueCardBean.CardOrderDetailListDTO data) {
        // A null item skips all binding for that row.
        if (data != null) {
            ImageView imageView = helper.getView(R.id.irp_iv);
            ImageLoader2.getInstance().displayRoundedCorners
                    (context,data.frontCoverImg,imageView,10);
            helper.setText(R.id.irp_project_name_tv, DevCommonUtils.toCheckValue(data.cardName));
            // For example, an expireDay of 30 shows "有效期：购买后30天".
            helper.setText(R.id.irp_user_time_tv, "有效期：购买后" + data.expireDay + "天");
            helper.setGone(R.id.irp_line,false);
            // The remaining count belongs to the order, so every line of one order shows the same
            // number.
            helper.setText(R.id.irp_appointment_number_tv,"剩余可用次数 "+remainingCount + " 次");
            helper.setText(R.id.irp_price_tv, "x" + data.number);
            helper.setGone(R.id.iv_third_tip,sourceTag > 0);
            // sourceTag 1 picks ic_log_source_mt, 2 picks ic_log_source_dy, 3 or 4 picks
            // ic_log_source_tck, and any other value falls back to ic_log_source_mt; the badge is
            // visible only when sourceTag is above 0.
            helper.setImageResource(R.id.iv_third_tip,sourceTag == 1 ? R.mipmap.ic_log_source_mt : sourceTag == 2 ? R.mipmap.ic_log_source_dy : (sourceTag == 3 || sourceTag == 4) ? R.mipmap.ic_log_source_tck : R.mipmap.ic_log_source_mt);
            helper.setOnClickListener(R.id.irp_rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RetailNavigator.openValueCardOrderDetail((Activity) context, orderId, orderCode,1);
                }
            });
        }

    }
}
