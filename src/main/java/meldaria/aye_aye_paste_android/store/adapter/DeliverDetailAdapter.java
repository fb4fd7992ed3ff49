/*
 * Binds each delivery record to a list row: confirmation time, real name with a letter avatar,
 * order number and delivery quantity. A tap on the row opens RepertoryDetailActivity for that
 * order. The Context passed to the constructor is kept and used for dimension lookup and for
 * navigation, where it is cast to Activity.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.store.activity.RepertoryDetailActivity;
import meldaria.aye_aye_paste_android.store.bean.RepertoryDeliverBean;
import meldaria.aye_aye_paste_android.store.widget.CharAvatarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

/**
 * detail: 转单部发货账单详情 适配器
 *
 */

public class DeliverDetailAdapter extends BaseQuickAdapter<RepertoryDeliverBean.DataBean, BaseViewHolder> {
    /**
     * Must be an Activity, because the click handler casts it to Activity. Any other Context makes
     * that cast throw ClassCastException on tap.
     */
    private Context context;

    public DeliverDetailAdapter(Context context) {
        super(R.layout.item_deliver_detail);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RepertoryDeliverBean.DataBean bean) {
        // A null item returns early, so the recycled row keeps whatever its previous binding
        // displayed.
        if (bean == null) {
            return;
        }

        helper.setText(R.id.tv_complete_time, "确认时间 ：" + DevStringUtils.toCheckValue(bean.getTotalAgentDeliveryTime()));
        // With an empty real name, the name text is cleared and the avatar view is hidden for this item.
        if (!TextUtils.isEmpty(bean.getRealName())) {
            helper.setVisible(R.id.iv_head, true);
            helper.setText(R.id.tv_name, bean.getRealName());
            final CharAvatarView avatarView = helper.getView(R.id.iv_head);
            // The avatar text size comes from the x34 dimension. invalidate requests a redraw so
            // the reused view paints the new name instead of the previous row's.
            avatarView.setCircleTextSize(context.getResources().getDimension(R.dimen.x34));
            avatarView.setText4CircleImage(bean.getRealName());
            avatarView.invalidate();
        } else {
            // Both branches set the name and the avatar visibility, so a recycled row never shows
            // a stale name or avatar.
            helper.setText(R.id.tv_name, "");
            helper.setVisible(R.id.iv_head, false);
        }

        helper.setText(R.id.tv_order_number, "订单号 ：" + DevStringUtils.toCheckValue(bean.getAOrderNo()));
        helper.setText(R.id.tv_count, "发货数量(箱):" + bean.getDeliveryQuantity());

        helper.setOnClickListener(R.id.idd_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, RepertoryDetailActivity.class);
                // The detail screen receives the order number under "AOrderNo". The quantity goes
                // under "Quantity" as a String, built by concatenation, so the receiver must read
                // it as a string extra.
                mIntent.putExtra("AOrderNo", bean.getAOrderNo());
                mIntent.putExtra("Quantity", "" + bean.getDeliveryQuantity());
                ActivityNavigator.openIntent((Activity) context, mIntent);
            }
        });
    }
}
