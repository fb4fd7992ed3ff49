/*
 * Renders the commodities of one order as item_inop_commodity rows through BaseQuickAdapter, which
 * calls convert for each StoreOrderDetailVO. convert loads the spec picture with loading and
 * failure placeholders, then sets the product name, the spec name and the quantity. The quantity
 * is prefixed with x, so quantity 3 shows as x3.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.StoreOrderVO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 订单内商品的适配器
 */

public class StoreCommodityRvAdapter extends BaseQuickAdapter<StoreOrderVO.StoreOrderDetailVO, BaseViewHolder> {
    private Context context;

    public StoreCommodityRvAdapter(Context context) {
        super(R.layout.item_inop_commodity);
        this.context = context;
    }

    @Override protected void convert(BaseViewHolder baseViewHolder, StoreOrderVO.StoreOrderDetailVO storeOrderDetailVO) {
        // The image load uses the application context rather than the stored context field, with
        // shop_placeholder_loading shown while loading and shop_placeholder_loadfail shown on
        // failure.
        ImageLoader2.getInstance().loadWithPlaceholder(BaseApplication.appContext, storeOrderDetailVO.specPic, (ImageView) baseViewHolder.getView(R.id.iic_product_iv),
                R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
        baseViewHolder.setText(R.id.iic_product_name_tv, storeOrderDetailVO.commodityName)
                .setText(R.id.iic_product_sepc_tv, storeOrderDetailVO.specName)
                .setText(R.id.iic_sum_tv, "x" + storeOrderDetailVO.quantity);
    }
}
