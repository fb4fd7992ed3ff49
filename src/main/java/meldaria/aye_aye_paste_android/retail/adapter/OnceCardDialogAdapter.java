/*
 * RecyclerView adapter for the once-card selection dialog; it tracks one selected orderId, and
 * callers read it back with getSelectedOrderId or getSelectedBean. When selectable is true,
 * clicking a row toggles that row's orderId as the selection and rebinds the whole list. When
 * selectable is false, rows are dimmed, the select icon is hidden and each card's
 * notAvailableReason is shown instead. -1 is the "nothing selected" value, both on input and after
 * a deselecting click.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.retail.bean.OnceCardBean;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * detail: 单次卡选择 Adapter
 */
public class OnceCardDialogAdapter extends RecyclerView.Adapter<OnceCardDialogAdapter.GiftCardDialogViewHolder> {

    /**
     * Current selection, compared against OnceCardBean.orderId; -1 means none, and row clicks
     * overwrite it.
     */
    private int selectedOrderId;
    private List<OnceCardBean> beans;
    private boolean selectable;
    private Context context;

    public OnceCardDialogAdapter(Context context, List<OnceCardBean> beans, boolean selectable, int selectedOrderId) {
        this.beans = beans;
        this.selectable = selectable;
        this.selectedOrderId = selectedOrderId;
        this.context = context;
    }

    public int getSelectedOrderId() {
        return selectedOrderId;
    }

    /**
     * Returns the first bean whose orderId equals the selection; null when the list is null, the
     * selection is -1, or no bean matches.
     */
    public OnceCardBean getSelectedBean() {
        OnceCardBean bean = null;
        if (beans == null || selectedOrderId == -1) {
            return null;
        }
        for (OnceCardBean bean1 : beans) {
            if (bean1.orderId == selectedOrderId) {
                return bean1;
            }
        }
        // Reached only when no bean matched; bean was never reassigned, so this returns null.
        return bean;
    }

    @NonNull
    @Override
    public GiftCardDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_once_card_dialog, parent, false);
        return new GiftCardDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftCardDialogViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so this is not reached without beans.
        OnceCardBean bean = beans.get(position);
        // The shop name is first shortened by AppHelper.limitStringLength with a limit of 16 and
        // an ellipsis, then gets the "专享" suffix.
        holder.mVidShopNameTv.setText(DevStringUtils.getFormatString("%s专享", AppHelper.limitStringLength(16, bean.shopName, "…")));
        // The selected state drives the icon, so only the row whose orderId equals selectedOrderId
        // appears checked.
        holder.mVidSelectIv.setSelected(bean.orderId == selectedOrderId);
        ViewUtils.setVisibility(selectable, holder.mVidSelectIv);
        if (!selectable) {
            holder.mVidContainerRl.setAlpha(0.7f);
        }
        holder.mVidCardNameTv.setText(bean.cardName);
        holder.mTvNotAvailable.setText(bean.notAvailableReason);
        // The not-available reason is shown only in the unselectable list, matching the hidden
        // select icon.
        holder.mTvNotAvailable.setVisibility(selectable ? View.GONE : View.VISIBLE);
        holder.mVidCardNumberTv.setText(DevStringUtils.getFormatString("剩余%d次", bean.surplusUseCount));
        holder.mVidCardTimeTv.setText(DevStringUtils.getFormatString("有效期至：%s", bean.expireTime));
        ImageLoader2.instance().loadWithRadius(context, bean.frontCoverImg, holder.mVidCardBgIv, 10.0f);
        // A new listener is attached on each bind and captures this row's bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable) {
                    // Example: with selection 5, clicking the row with orderId 7 selects 7, and
                    // clicking the row with orderId 5 clears the selection to -1.
                    if (bean.orderId != selectedOrderId) {
                        selectedOrderId = bean.orderId;
                    } else {
                        selectedOrderId = -1;
                    }
                    // The whole list is rebound so the previously selected row also loses its
                    // checked icon.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, which resolves to the matching
     * ViewBinding class.
     */
    protected class GiftCardDialogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vid_card_bg_iv)
        ImageView mVidCardBgIv;
        @BindView(R.id.vid_shop_name_tv)
        TextView mVidShopNameTv;
        @BindView(R.id.vid_select_iv)
        ImageView mVidSelectIv;
        @BindView(R.id.vid_shop_bg_iv)
        RoundImageView mVidShopBgIv;
        @BindView(R.id.vid_container_rl)
        View mVidContainerRl;
        @BindView(R.id.vid_card_name_tv)
        TextView mVidCardNameTv;
        @BindView(R.id.vid_card_number_tv)
        TextView mVidCardNumberTv;
        @BindView(R.id.vid_card_time_tv)
        TextView mVidCardTimeTv;
        @BindView(R.id.tv_not_available)
        TextView mTvNotAvailable;

        public GiftCardDialogViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
