/*
 * Draws one selected gift per row: its name, its spec, an "x" followed by its gift count, and a
 * rounded image. The same placeholder drawable is used while the image loads and when loading
 * fails. The corner radius comes from the x5 dimension.
 */
package meldaria.aye_aye_paste_android.store.xjg;

import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.xjg.OrderSettleRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ConfirmXjgCurSelectGiftAdapter extends BaseQuickAdapter<OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO, BaseViewHolder> {
    public ConfirmXjgCurSelectGiftAdapter() {
        super(R.layout.item_confirm_xjg_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO item) {
        helper.setText(R.id.tv_name, item.commodityName).setText(R.id.tv_spec, item.specName)
                .setText(R.id.tv_count, "x" + item.giftNumber);
        // The image loads with BaseApplication.currentActivity as its context, while mContext is
        // used only to read resources. getDimension returns pixels as a float, and the cast
        // truncates that value for the radius.
        ImageLoader2.getInstance().loadRoundImage(BaseApplication.currentActivity, item.specPic, (ImageView) helper.getView(R.id.iv_image),
                R.drawable.home_shop_placeholder, R.drawable.home_shop_placeholder,
                (int) mContext.getResources().getDimension(R.dimen.x5));
    }
}
