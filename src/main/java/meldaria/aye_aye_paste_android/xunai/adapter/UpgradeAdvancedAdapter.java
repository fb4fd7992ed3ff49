/*
 * Fills each row of the advanced-items list with a name, a summary and an optional rounded image.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.xunai.bean.OrderUpgradeItemsVO;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

/**
 * Uses item_up_advanced for every row, and each row shows one RecordAdvancedVO.
 */
public class UpgradeAdvancedAdapter extends BaseQuickAdapter<OrderUpgradeItemsVO.RecordAdvancedVO, BaseViewHolder> {
    public UpgradeAdvancedAdapter() {
        super(R.layout.item_up_advanced);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderUpgradeItemsVO.RecordAdvancedVO recordAdvancedVO) {
        // Both texts are set on every bind, so a recycled row never keeps the previous item's name
        // or summary.
        holder.setText(R.id.tv_name, recordAdvancedVO.itemsName)
                .setText(R.id.tv_second, recordAdvancedVO.itemSummary);

        // When itemsPic is null or empty, a recycled row's image and its pending load are cleared.
        if (DevStringUtils.isNotEmpty(recordAdvancedVO.itemsPic)){
            ImageView imageView = holder.getView(R.id.iv_image);
            // Loads the picture through the SSImage engine with rounded corners of radius
            // SSUtils.getRadius(20) on the same ImageView that the else branch clears.
            SSImage.getEngine()
                    .display(
                            imageView,
                            DevSource.create(recordAdvancedVO.itemsPic),
                            SSUtils.roundConfig(SSUtils.getRadius(20))
                                    .setScaleType(1)
                    );
        } else {
            ImageView imageView = holder.getView(R.id.iv_image);
            Glide.with(imageView).clear(imageView);
        }
    }
}
