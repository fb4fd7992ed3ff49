/*
 * Binds each authorized shop into an item_my_experience_store row showing its logo, name, open or
 * closed state, package count, reservation and retail order counts, and income. Taps navigate: the
 * apply button opens the authorized store list, the two order blocks open order lists with the
 * code 108, and the whole row opens store management. The share button passes the shop's name and
 * id to an optional ShareListener. Every navigation casts the constructor's context to Activity,
 * so the adapter has to be built with an Activity or those clicks throw ClassCastException.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.activity.AuthorizedStoreListActivity;
import meldaria.aye_aye_paste_android.retail.bean.MyExperienceStoreBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import dev.utils.common.DevStringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class MyExperienceStoreAdapter extends BaseQuickAdapter<MyExperienceStoreBean.DataBean.AuthorizedShopsBean, BaseViewHolder> {

    /**
     * Used for resources and image loading, and cast to Activity for every navigation.
     */
    private Context context;
    private ShareListener listener;

    public MyExperienceStoreAdapter(Context context, @Nullable List<MyExperienceStoreBean.DataBean.AuthorizedShopsBean> data) {
        super(R.layout.item_my_experience_store, data);
        this.context = context;
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyExperienceStoreBean.DataBean.AuthorizedShopsBean item) {
        if (item == null) {
            return;
        }

        // This container's background is replaced below according to the shop's status.
        RelativeLayout storeInfoRl = helper.getView(R.id.imes_store_info_rl);

        //申请入驻
        TextView applySettledTv = helper.getView(R.id.imes_apply_settled_tv);
        applySettledTv.setText("申请授权");
        applySettledTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openClass((Activity) context, AuthorizedStoreListActivity.class);
            }
        });
        // Only the row at adapter position 1 shows the apply button and every other row hides it,
        // so it appears at most once and only when that position exists.
        if (helper.getAdapterPosition() == 1) {
            applySettledTv.setVisibility(View.VISIBLE);
        } else {
            applySettledTv.setVisibility(View.GONE);
        }

        //底部背景
        if (helper.getAdapterPosition() == (getItemCount() - 1)) {
            helper.setGone(R.id.imes_view, true);
        } else {
            helper.setGone(R.id.imes_view, false);
        }

        ImageView storePortraitIv = helper.getView(R.id.imes_store_portrait_iv);
        // The same default drawable is passed for both placeholder slots, and the corner radius is
        // 8.
        ImageLoader2.getInstance().displayRoundWithPlaceholder(context, item.shopLogoPath, storePortraitIv, R.drawable.mystore_hp_default, R.drawable.mystore_hp_default, 8);
        helper.setText(R.id.imes_store_name_tv, DevStringUtils.toCheckValue(item.shopName));

        TextView storeStatusTv = helper.getView(R.id.imes_store_status_tv);
        TextView shareTv = helper.getView(R.id.imes_share_tv);
        // Status 0 shows "营业中" with one background; any other value shows "关闭中" with the grey one.
        if (item.status == 0) {
            storeStatusTv.setText("营业中");
            storeInfoRl.setBackground(context.getResources().getDrawable(R.drawable.d6b26b_radius_20));
        } else {
            storeStatusTv.setText("关闭中");
            storeInfoRl.setBackground(context.getResources().getDrawable(R.drawable.e7e7e7_radius));
        }

        //套餐数量
        helper.setText(R.id.imes_service_quantity_tv, "服务套餐" + item.itemsNum);
        //预约订单数量
        helper.setText(R.id.imes_ao_count_tv, item.reservationNum + "");
        //预约订单小红点
        ImageView redDotIv = helper.getView(R.id.imes_red_dot_iv);
        //零售订单数量
        helper.setText(R.id.imes_ro_count_tv, item.orderNum + "");
        //收入
        helper.setText(R.id.imes_income_tv, PriceFormatUtils.retailFormatPrice(item.orderIncome));

        //预约订单列表跳转
        helper.setOnClickListener(R.id.imes_appointment_order_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order list receives the shop's id, name, address and role together with the
                // code 108.
                RetailNavigator.openAppointmentOrderList((Activity) context, item.shopId, 108, item.shopName, item.address, item.userShopRole);
            }
        });
        //零售订单列表跳转
        helper.setOnClickListener(R.id.imes_retail_order_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retail list gets the same code 108, but its argument order differs from the
                // appointment call: role comes before the code.
                RetailNavigator.openRetailOrderList((Activity) context, item.shopId, item.userShopRole, 108);
            }
        });
        helper.setOnClickListener(R.id.imes_income_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //分享
        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing is skipped when no listener has been set.
                if (listener != null) {
                    listener.share(item.shopName, item.shopId);
                }
            }
        });
        //跳转体验店
        helper.getView(R.id.imes_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row's imes_rl container opens management for this shop's id.
                RetailNavigator.openAuthorizedStoreManage((Activity) context, item.shopId);
            }
        });
    }

    /**
     * Receives the shop name and id when a row's share button is tapped.
     */
    public interface ShareListener {
        void share(String shopName, int shopId);
    }
}
