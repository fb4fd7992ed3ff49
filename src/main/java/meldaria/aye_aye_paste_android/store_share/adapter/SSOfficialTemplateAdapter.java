/*
 * Lists official gift-card templates as selectable cards and remembers the chosen one by
 * templateId. Each bind builds the validity text and picks a title and price display from
 * giftCardAttribute. It also checks the card whose id equals templateId and loads its cover with
 * rounded corners. Tapping another card stores its id, refreshes all rows and reports the item
 * through the inherited mItemCallback. setPack and setTemplateId only change what the next bind
 * shows.
 */
package meldaria.aye_aye_paste_android.store_share.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.model.bean.SSOfficialTemplateBean;
import meldaria.aye_aye_paste_android.store_share.utils.DevPage;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils.image.ImageConfig;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

/**
 * detail: 官方默认模板
 */
public class SSOfficialTemplateAdapter
        extends DevDataAdapterExt<SSOfficialTemplateBean.DataDTO, SSOfficialTemplateAdapter.VHBinding> {

    // 是否为 Pack 状态
    private boolean isPack;

    // 当前选中的 id
    private int templateId;

    public SSOfficialTemplateAdapter() {
        setPage(new DevPage<SSOfficialTemplateBean.DataDTO>());
    }

    /**
     * 设置是否为 Pack 状态
     *
     * @param pack
     * @return
     */
    public SSOfficialTemplateAdapter setPack(boolean pack) {
        // Does not refresh any rows. Call it before data is shown, or refresh afterwards, for the
        // invite text to change.
        this.isPack = pack;
        return this;
    }

    /**
     * 当前模板 id
     *
     * @param templateId
     * @return
     */
    public SSOfficialTemplateAdapter setTemplateId(final int templateId) {
        // Unlike a tap, this triggers neither a refresh nor the item callback. An id that matches
        // no item leaves every card unchecked.
        this.templateId = templateId;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull VHBinding holder, final int position) {
        SSOfficialTemplateBean.DataDTO dataItem = getDataItem(position);

        holder.vid_root_linear.setOnClickListener(v -> {
            int templateIdClick = dataItem.templateId;
            // Tapping the card that is already selected does nothing. The callback therefore fires
            // only on a real change, after the refresh has been requested.
            if (templateIdClick != this.templateId) {
                this.templateId = templateIdClick;
                notifyDataChanged();
                // 点击回调
                if (mItemCallback != null) mItemCallback.onItemClick(dataItem, position);
            }
        });

        // Example: expireDay 7 and inviteNumber 3 give '需邀请3人，领取后7天内有效' outside Pack state, and
        // only '领取后7天内有效' in Pack state.
        String requireText = "领取后" + dataItem.expireDay + "天内有效";
        // 非 Pack 状态时，额外显示邀请人数要求
        if (!isPack) {
            requireText = "需邀请" + dataItem.inviteNumber + "人，" + requireText;
        }

        // Hidden first because holders are reused. Only the two amount cases below show it again.
        ViewUtils.setVisibility(false, holder.vid_price_linear);
        // A value that cannot be converted to an int becomes -1. That falls to the default branch,
        // which gives an empty title and no price.
        int giftCardAttribute = DevConvertUtils.toInt(dataItem.giftCardAttribute, -1);
        String titleText;
        switch (giftCardAttribute) {
            case 0:
                ViewHelper.get().setText(SSUtils.up2Price(dataItem.reduceAmount), holder.vid_price_tv)
                        .setVisibilitys(true, holder.vid_price_linear);
                titleText = "无门槛";
                break;
            case 1:
                // Threshold cards show the minimum spend in the title and the reduction as the
                // price, both passed through up2Price.
                titleText = "满" + SSUtils.up2Price(dataItem.thresholdAmount) + "可用";
                ViewHelper.get().setText(SSUtils.up2Price(dataItem.reduceAmount), holder.vid_price_tv)
                        .setVisibilitys(true, holder.vid_price_linear);
                break;
            case 2:
                // Exchange cards keep the price area hidden.
                titleText = "兑换卡";
                break;
            default:
                titleText = "";
                break;
        }

        // The tip label shows only on the first row. The check mark compares ids, so two items
        // sharing an id would both appear checked.
        ViewHelper.get()
                .setVisibilitys(isFirstPosition(position), holder.vid_tips_tv)
                .setSelected(dataItem.templateId == templateId, holder.vid_cbox)
                .setText(requireText, holder.vid_require_tv)
                .setText(titleText, holder.vid_title_tv);
        // The corner radius comes from getRadius(20) and is applied to the cover through the image
        // config.
        int radius = SSUtils.getRadius(20);
        ImageConfig config = ImageConfig.create(SSUtils.roundConfig(radius));
        config.setScaleType(1);
        // The cover is requested again on every bind, using the rounded config built above.
        SSImage.getEngine().display(holder.vid_bg_iv, DevSource.create(DevStringUtils.toCheckValue(dataItem.frontCoverImg)), config);
    }

    @NonNull
    @Override
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row, while parent still
        // supplies the layout params.
        return new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.adapter_ss_official_template, parent, false));
    }

    /**
     * detail: 官方默认模板 Binding
     */
    static class VHBinding extends RecyclerView.ViewHolder {

        @BindView(R.id.vid_root_linear)
        RoundLinearLayout vid_root_linear;
        @BindView(R.id.vid_tips_tv)
        RoundTextView vid_tips_tv;
        @BindView(R.id.vid_require_tv)
        TextView vid_require_tv;
        @BindView(R.id.vid_title_tv)
        TextView vid_title_tv;
        @BindView(R.id.vid_bg_iv)
        ImageView vid_bg_iv;
        @BindView(R.id.vid_price_linear)
        LinearLayout vid_price_linear;
        @BindView(R.id.vid_price_tv)
        TextView vid_price_tv;
        @BindView(R.id.vid_cbox)
        ImageView vid_cbox;

        public VHBinding(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
