/*
 * Shows one row per confirm-order detail: recipient, address, quantity, freight, goods price and
 * subtotal. Row taps are not handled here but posted as FreightChangeEvent on the default
 * EventBus. The constructor takes the detail list, agent type and whole response from one
 * ConfirmOrderRespDTOBean. onBindViewHolder fills a row and attaches listeners that capture that
 * row's bean. The quantity buttons and the count dialog change bean.quantity in place before
 * posting and pass the quantity from before the change, so the event carries both the new and the
 * old value. The buttons are held to 1..9999 only by the enabled state set at bind time.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.login.SelectCountryCodeActivity;
import meldaria.aye_aye_paste_android.store.bean.AjtFreightEntity;
import meldaria.aye_aye_paste_android.store.dialog.NewEditShoppingCarDialog;
import meldaria.aye_aye_paste_android.store.event.FreightChangeEvent;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.common.DevConvertUtils;

import android.support.annotation.NonNull;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AjtAddressAdapter extends RecyclerView.Adapter<AjtAddressAdapter.AjtAddressViewHolder> {

    private Context context;
    /**
     * Same list object as confirmOrderResp.confirmOrderDetail, so quantity edits made by the
     * listeners are visible in the response sent with every event.
     */
    private List<AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean> list;
    /**
     * Taken from confirmOrderResp.agentType; the value 3 makes price rows depend on the agent's
     * supervisor level.
     */
    private int agentType;
    private AjtFreightEntity.ConfirmOrderRespDTOBean confirmOrderResp;
    /**
     * Caller-supplied page type; 30 together with AgentInfoUtils.isFeatureDisabled() hides the
     * delete and address icons and makes address taps do nothing.
     */
    private int pageType;

    @Override
    public void onBindViewHolder(@NonNull AjtAddressViewHolder holder, int position)
    {
        final AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean bean
                = list.get(position);
        // A null entry is skipped entirely, leaving whatever the recycled row last showed and its
        // old listeners.
        if (bean!=null){
            holder.mIaaCountTv.setText(DevConvertUtils.toString(bean.quantity));
            holder.mIaaNameMobileTv.setText(bean.realName+" "
                    +bean.tel);
            // A non-null, nonzero areaType builds the address from the country name, passed
            // through stripDialSuffix, plus the street. Otherwise province, city, area and street
            // are joined with no separators.
            if (bean.areaType!=null&&bean.areaType!=0){
                holder.mIaaAddressTv.setText(
                        SelectCountryCodeActivity.stripDialSuffix(bean.countryName)+bean.address
                );
            }else {
                holder.mIaaAddressTv.setText(bean.provinceName+bean.cityName+bean.areaName
                        +bean.address);
            }
            // For agent type 3 the goods price and subtotal rows show only for non-supervisor
            // agents. For any other type both rows are set visible explicitly, which also resets
            // recycled rows.
            if (agentType == 3) {
                ViewUtils.setVisibilitys(!AgentInfoUtils.isSupervisorLevel(),
                        holder.mIaaGoodPriceLl, holder.mIaaSubtotalLl);
            } else {
                ViewUtils.setVisibilitys(true, holder.mIaaGoodPriceLl, holder.mIaaSubtotalLl);
            }
            if (pageType == 30 && AgentInfoUtils.isFeatureDisabled()) {
                ViewUtils.setVisibilitys(false,
                        holder.mIaaDeleteIv, holder.mIaaAddGoIv);
            }

            // Each amount is formatted by PriceFormatUtils.retailFormatPrice and prefixed with ¥.
            holder.mIaaFreightTv.setText("¥" + PriceFormatUtils.retailFormatPrice(
                    bean.freightAmount));
            holder.mIaaGoodPriceTv.setText("¥" + PriceFormatUtils.retailFormatPrice(
                    bean.commodityAmount));
            holder.mIaaSubtotalTv.setText("¥" + PriceFormatUtils.retailFormatPrice(
                    bean.subTotal));
            // Listeners are recreated on every bind and close over this bean, so a tap acts on the
            // item bound most recently to the row, not on a position.
            holder.mIaaAddressRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rechecked at tap time so the address area stays inert under the same
                    // condition that hid its icon.
                    if (pageType == 30 && AgentInfoUtils.isFeatureDisabled()) {
                        return;
                    }
                    // A tap is dropped when ClickUtils reports a fast repeat for this view id.
                    if (ClickUtils.isFastDoubleClick(v.getId())) return;
                    // Address change and delete send the current quantity as the old value, since
                    // neither alters the count.
                    EventBus.getDefault().post(new FreightChangeEvent(
                            FreightChangeEvent.OperationType.ChangeAddress,
                            AjtAddressAdapter.this.confirmOrderResp,
                            bean, bean.quantity));
                }
            });

            holder.mIaaDeleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v.getId())) return;
                    EventBus.getDefault().post(new FreightChangeEvent(
                            FreightChangeEvent.OperationType.DeleteAddress,
                            AjtAddressAdapter.this.confirmOrderResp,
                            bean, bean.quantity));
                }
            });

            holder.mIaaAddFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v.getId())) return;
                    // Increments before posting and sends quantity - 1 as the old value; for
                    // example 4 becomes 5 in the bean and the event carries 4. The row text is not
                    // refreshed here, only when the adapter is notified.
                    bean.quantity++;
                    EventBus.getDefault().post(new FreightChangeEvent(
                            FreightChangeEvent.OperationType.AddCommodity,
                            AjtAddressAdapter.this.confirmOrderResp,
                            bean, bean.quantity - 1));
                }
            });

            holder.mIaaReduceFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v.getId())) return;
                    // Mirrors the add button: 5 becomes 4 and the event carries 5. Only the
                    // disabled state set below stops this going under 1.
                    bean.quantity--;
                    EventBus.getDefault().post(new FreightChangeEvent(
                            FreightChangeEvent.OperationType.ReduceCommodity,
                            AjtAddressAdapter.this.confirmOrderResp,
                            bean, bean.quantity + 1));
                }
            });

            // Add stays enabled below 9999 and switches to the disabled drawable at 9999, matching
            // the dialog's upper bound.
            if (bean.quantity<9999){
                updateIconState(holder.mIaaAddIv, holder.mIaaAddFl,
                        context.getResources().getDrawable(R.drawable.detail_order_amount_add), true);
            }else {
                updateIconState(holder.mIaaAddIv, holder.mIaaAddFl,
                        context.getResources().getDrawable(R.drawable.detail_order_amount_add_disable), false);
            }

            // Reduce is enabled only above 1, so the button cannot take a quantity of 1 down to 0.
            if (bean.quantity>1){
                updateIconState(holder.mIaaReduceIv, holder.mIaaReduceFl,
                        context.getResources().getDrawable(R.drawable.detail_order_amount_reduce), true);
            }else {
                updateIconState(holder.mIaaReduceIv, holder.mIaaReduceFl,
                        context.getResources().getDrawable(R.drawable.detail_order_amount_reduce_disable), false);
            }

            holder.mIaaCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v.getId())) return;
                    // The dialog opens prefilled with the current quantity as text and the
                    // holder's adapter position; the position passed back to onConfirm is not
                    // used.
                    new NewEditShoppingCarDialog(context,
                            holder.getAdapterPosition(), "" + bean.quantity,
                            new NewEditShoppingCarDialog.OnCountConfirmListener() {
                                @Override
                                public void onConfirm(String count, int position) {
                                    // Saved before the overwrite so the event can report the
                                    // previous count.
                                    int quantity = bean.quantity;
                                    // keep the entered count within 1..9999
                                    int countNumber = DevConvertUtils.toInt(count);
                                    // For example "12000" becomes 9999, and "0" or "-3" becomes 1,
                                    // so the bean always ends within the buttons' range.
                                    if (countNumber > 9999){
                                        countNumber = 9999;
                                    }
                                    if (countNumber <= 0){
                                        countNumber = 1;
                                    }
                                    bean.quantity = countNumber;
                                    EventBus.getDefault().post(new FreightChangeEvent(
                                            FreightChangeEvent.OperationType.ChangeCommodity,
                                            AjtAddressAdapter.this.confirmOrderResp,
                                            bean, quantity));
                                }
                            }).show();
                }
            });
        }
    }

    /**
     * Sets the icon and the enabled state of both the icon and its clickable container. A disabled
     * container does not deliver clicks, which is what enforces the quantity bounds on the
     * buttons.
     */
    private void updateIconState(ImageView iv, FrameLayout fl,
                                 Drawable drawable, boolean enable) {
        iv.setImageDrawable(drawable);
        fl.setEnabled(enable);
        iv.setEnabled(enable);
    }

    @NonNull
    @Override
    public AjtAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_ajt_adddress, parent, false);
        return new AjtAddressViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null detail list gives zero rows instead of failing.
        return list==null?0:list.size();
    }

    /**
     * confirmOrderResp must be non-null because it is dereferenced at once; its detail list may be
     * null.
     */
    public AjtAddressAdapter(Context context, AjtFreightEntity.ConfirmOrderRespDTOBean confirmOrderResp, int pageType) {
        this.context=context;
        this.list=confirmOrderResp.confirmOrderDetail;
        this.agentType = confirmOrderResp.agentType;
        this.confirmOrderResp = confirmOrderResp;
        this.pageType = pageType;
    }

     /**
      * ButterKnife.bind in the constructor fills these fields through the
      * AjtAddressAdapter$AjtAddressViewHolder_ViewBinding class, and each id must exist in
      * item_ajt_adddress.
      */
     protected class AjtAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iaa_reduce_fl)
        FrameLayout mIaaReduceFl;
        @BindView(R.id.iaa_count_tv)
        TextView mIaaCountTv;
        @BindView(R.id.iaa_add_fl)
        FrameLayout mIaaAddFl;
        @BindView(R.id.iaa_name_mobile_tv)
        TextView mIaaNameMobileTv;
        @BindView(R.id.iaa_address_tv)
        TextView mIaaAddressTv;
        @BindView(R.id.iaa_freight_tv)
        TextView mIaaFreightTv;
        @BindView(R.id.iaa_good_price_ll)
        LinearLayout mIaaGoodPriceLl;
        @BindView(R.id.iaa_good_price_tv)
        TextView mIaaGoodPriceTv;
        @BindView(R.id.iaa_subtotal_ll)
        LinearLayout mIaaSubtotalLl;
        @BindView(R.id.iaa_delete_iv)
        ImageView mIaaDeleteIv;
        @BindView(R.id.iaa_subtotal_tv)
        TextView mIaaSubtotalTv;
        @BindView(R.id.iaa_address_rl)
        RelativeLayout mIaaAddressRl;
        @BindView(R.id.iaa_reduce_iv)
        ImageView mIaaReduceIv;
        @BindView(R.id.iaa_add_iv)
        ImageView mIaaAddIv;
        @BindView(R.id.iaa_address_go_iv)
        ImageView mIaaAddGoIv;

        public AjtAddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
