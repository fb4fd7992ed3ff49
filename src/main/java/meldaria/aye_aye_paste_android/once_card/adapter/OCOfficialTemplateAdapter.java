/*
 * Shows official once-card templates as a single-choice list. templateId holds the chosen
 * template, and each bind marks a row as selected when its templateId matches. A tap on an
 * unselected row stores the new id, redraws every row and reports the pick to mItemCallback. Each
 * row also shows a validity text, the card name, the price per use count and a rounded background
 * image.
 */
package meldaria.aye_aye_paste_android.once_card.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.once_card.model.bean.OCOfficialTemplateBean;
import meldaria.aye_aye_paste_android.store_share.utils.DevPage;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils.image.ImageConfig;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

/**
 * detail：官方模版适配器
 */
public class OCOfficialTemplateAdapter extends DevDataAdapterExt<OCOfficialTemplateBean.DataDTO, OCOfficialTemplateAdapter.VHBinding> {
    /**
     * Selected template id; it stays 0 until setTemplateId or a tap sets it.
     */
    private int templateId;

    /**
     * Returns this so the selection can be set as part of a call chain.
     */
    public OCOfficialTemplateAdapter setTemplateId(int templateId){
        this.templateId = templateId;
        return this;
    }
    public OCOfficialTemplateAdapter() {
        super();
        setPage(new DevPage<OCOfficialTemplateBean.DataDTO>());
    }

    @Override
    public void onBindViewHolder(@NonNull final VHBinding binding, final int position) {
        final OCOfficialTemplateBean.DataDTO dataDTO = getDataItem(position);
        // 点击切换选择样式
        binding.vid_root_linear.setOnClickListener(view -> {
            // Tapping the row that is already selected does nothing, so the callback fires only on
            // a real change. Example: with templateId 5, tapping the row for 7 sets templateId to
            // 7, rebinds all rows so that 5 loses its mark and 7 gains it, and then calls
            // onItemClick with that row's data and bind-time position.
            if (dataDTO.templateId != templateId) {
                templateId = dataDTO.templateId;
                // The whole list is redrawn because the previously selected row must clear its
                // check state too.
                notifyDataChanged();
                if (mItemCallback != null) {
                    mItemCallback.onItemClick(dataDTO, position);
                }
            }
        });

        // 有效期
        final String require = "领取后 " + dataDTO.expireDay + "天 内有效";
        // 购买价格
        final String price = "￥" + SSUtils.up2Price(dataDTO.sellingPrice) + "/" + dataDTO.useCount + "次";

        // The texts above come out as, for example, "领取后 30天 内有效" for expireDay 30 and "￥" plus
        // the formatted price plus "/10次" for useCount 10. The tip's visibility follows
        // isFirstPosition(position) alone, and the check mark is set by comparing ids.
        ViewHelper.get()
                // 控制提示是否可见
                .setVisibilitys(isFirstPosition(position), binding.vid_tips_tv)
                // 控制选择状态
                .setSelected(dataDTO.templateId == templateId, binding.vid_cbox)
                // 有效期
                .setText(require, binding.vid_require_tv)
                // 标题
                .setText(dataDTO.cardName, binding.vid_title_tv)
                // 价格
                .setText(price, binding.vid_price_tv);

        // 设置背景
        final ImageConfig config = ImageConfig.create(SSUtils.roundConfig(SSUtils.getRadius(20)));
        // A new config is built on each bind, so the scale type and corner radius apply only to
        // this image load.
        config.setScaleType(1);
        SSImage.getEngine().display(binding.vid_bg_iv, DevSource.create(DevStringUtils.toCheckValue(dataDTO.frontCoverImg)), config);
    }

    @NonNull
    @Override
    public VHBinding onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The row is inflated unattached; the RecyclerView adds it.
        VHBinding vh = new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.adapter_oc_official_template, parent, false));
        return vh;
    }

    /** ViewBinding */
    static class VHBinding extends RecyclerView.ViewHolder {
        public VHBinding(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // 提示
        @BindView(R.id.vid_tips_tv) RoundTextView vid_tips_tv;
        // 有效期
        @BindView(R.id.vid_require_tv) TextView vid_require_tv;
        // 背景图
        @BindView(R.id.vid_bg_iv) ImageView vid_bg_iv;
        // 卡名
        @BindView(R.id.vid_title_tv) TextView vid_title_tv;
        // 购买价格
        @BindView(R.id.vid_price_tv) RoundTextView vid_price_tv;
        // 选择的状态
        @BindView(R.id.vid_cbox) ImageView vid_cbox;
        @BindView(R.id.vid_root_linear) RoundLinearLayout vid_root_linear;
    }
}
