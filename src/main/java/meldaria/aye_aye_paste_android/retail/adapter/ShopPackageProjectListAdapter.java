/*
 * Shows the cards of one package-card order as rows nested inside the order row built by
 * ShopPackageCardAdapter. Order code, id, buyer name, source tag and a text line are fixed for
 * each adapter instance. So every row shows the same buyer name, text and source badge, and every
 * row tap opens the same order detail with type 2.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.ShopValueCardBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

/**
 *   套餐购买记录
 */
public class ShopPackageProjectListAdapter extends BaseQuickAdapter<ShopValueCardBean.CardOrderDetailListDTO, BaseViewHolder> {

    private int orderId;
    private String orderCode;
    /**
     * Used for image loading and cast to Activity on tap, so it must be an Activity.
     */
    private Context context;
    private String nickName;
    private int sourceTag;
    /**
     * ShopPackageCardAdapter fills this with the purchase-limit text, shown in irp_user_time_tv.
     */
    private String timeText;

    public ShopPackageProjectListAdapter(Context context,String orderCode,int orderId,String nickName, int sourceTag, String timeText){
        super(R.layout.item_ro_project);
        this.orderId = orderId;
        this.context = context;
        this.orderCode = orderCode;
        this.nickName = nickName;
        this.sourceTag = sourceTag;
        this.timeText = timeText;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopValueCardBean.CardOrderDetailListDTO item) {
        // A null item leaves the row untouched.
        if (item == null){
            return;
        }

        ImageView irpIv = holder.getView(R.id.irp_iv);

        ImageLoader2.getInstance().loadImage(context, item.frontCoverImg, irpIv, 10);
        // 卡名称
        holder.setText(R.id.irp_project_name_tv, DevCommonUtils.toCheckValue(item.cardName));
        // 购买数量
        holder.setText(R.id.tv_number,"x"+item.number);
        holder.setText(R.id.irp_user_time_tv, timeText);
        holder.setTextColor(R.id.irp_user_time_tv,Color.parseColor("#FD4A27"));
        holder.setText(R.id.irp_appointment_number_tv,"下单人昵称: " + nickName);
        // The divider is hidden in every row.
        holder.setGone(R.id.irp_line,false);
        // sourceTag 1 picks one badge image and any other value the other; the badge is visible
        // only for 1 or 2, so other values hide it.
        holder.setImageResource(R.id.iv_third_tip,sourceTag == 1 ? R.mipmap.ic_tip_meituan : R.mipmap.ic_tip_douyin);
        holder.setGone(R.id.iv_third_tip,sourceTag == 1 || sourceTag == 2);
        // 条目点击
        holder.setOnClickListener(R.id.irp_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the stored context to Activity and passes 2 as the detail type, the same
                // values the outer order row uses.
                RetailNavigator.openValueCardOrderDetail((Activity) context, orderId, orderCode, 2);
            }
        });
    }

}
