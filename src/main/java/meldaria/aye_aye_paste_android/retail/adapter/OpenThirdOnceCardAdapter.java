/*
 * Binds one once-card verification entry per row. Each row shows a rounded cover image loaded
 * through the shared image engine, then the card name, validity days and use count as text, with
 * the row's checkbox hidden. BaseQuickAdapter calls convert for each item as it comes on screen.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.image.ImageConfig;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.xunai.bean.ReceiptCodeRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

public class OpenThirdOnceCardAdapter extends BaseQuickAdapter<ReceiptCodeRspBean.OnceCardActivityVerifyVO, BaseViewHolder> {

    public OpenThirdOnceCardAdapter() {
        super(R.layout.adapter_oc_official_template);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptCodeRspBean.OnceCardActivityVerifyVO item) {
        // 设置卡背景图
        ImageConfig config = ImageConfig.create(SSUtils.roundConfig(SSUtils.getRadius(20)));
        config.setScaleType(1);
        SSImage.getEngine().display(
                ((ImageView) helper.getView(R.id.vid_bg_iv)),
                DevSource.create(DevStringUtils.toCheckValue(item.frontCoverImg)),
                config);

        helper.setText(R.id.vid_title_tv, item.cardName);
        // Validity and use count are built by plain concatenation, so an expireDay of 30 and a
        // useCount of 5 show "本卡购买后 30天 内有效" and "5次".
        helper.setText(R.id.vid_require_tv, "本卡购买后 " + item.expireDay + "天 内有效");
        helper.setText(R.id.vid_price_tv, item.useCount + "次");
        // setGone with false takes the checkbox of this layout out of every row this adapter
        // binds.
        helper.setGone(R.id.vid_cbox, false);
    }
}
