/*
 * Lists the gifts of one order commodity through BaseQuickAdapter. Each StoreOrderGiftDetail fills
 * name, spec, count and a rounded image in the item_confirm_xjg_gift layout. AnopCommodityAdapter
 * supplies the items through replaceData.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.AjtOrderCommodityDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AnopCommodityGiftAdapter extends BaseQuickAdapter<AjtOrderCommodityDetail.StoreOrderGiftDetail,
        BaseViewHolder> {

    public AnopCommodityGiftAdapter() {
        // Passing the layout id lets BaseQuickAdapter inflate that layout for each gift row.
        super(R.layout.item_confirm_xjg_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, AjtOrderCommodityDetail.StoreOrderGiftDetail item) {
        helper.setText(R.id.tv_name, item.commodityName);
        helper.setText(R.id.tv_spec, item.specName);
        // Count shows as "x" plus number, so 2 becomes "x2". The image that follows uses one
        // placeholder for loading and failure, with a corner radius of the x5 dimension truncated
        // to int.
        helper.setText(R.id.tv_count, "x" + item.number);
        //商品图片
        ImageLoader2.getInstance().loadRoundImage(BaseApplication.currentActivity,
                item.specPic, (ImageView) helper.getView(R.id.iv_image),
                R.drawable.home_shop_placeholder, R.drawable.home_shop_placeholder,
                (int) mContext.getResources().getDimension(R.dimen.x5));
    }
}
