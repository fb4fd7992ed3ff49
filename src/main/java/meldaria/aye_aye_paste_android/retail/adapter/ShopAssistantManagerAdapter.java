/*
 * Lists shop assistants, one row per ShopAssistantManagerBean, showing name, phone number, avatar
 * and level name.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.ShopAssistantManagerBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

/*助理管理列表*/
public class ShopAssistantManagerAdapter extends BaseQuickAdapter<ShopAssistantManagerBean, BaseViewHolder> {

    public ShopAssistantManagerAdapter() {
        super(R.layout.item_shop_assistant_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopAssistantManagerBean bean) {
        helper.setText(R.id.tv_name,bean.realName);
        helper.setText(R.id.tv_phone,bean.phoneNumber);
        // When ImageViewUtils.D(logoPath) is false, the default avatar is set explicitly, so a recycled row
        // never keeps the previous assistant's photo.
        if (DevStringUtils.isNotEmpty(bean.logoPath)) {
            // Loads the avatar from logoPath into iv_head with a rounding value of 8, using the
            // row's own context.
            ImageLoader2.getInstance().displayRounded(helper.itemView.getContext(),bean.logoPath,helper.itemView.findViewById(R.id.iv_head),8);
        } else {
            helper.setImageDrawable(R.id.iv_head,helper.itemView.getResources().getDrawable(R.mipmap.ic_assistant_default));
        }
        // levelName is what the row shows in its state view.
        helper.setText(R.id.tv_state,bean.levelName);
    }
}
