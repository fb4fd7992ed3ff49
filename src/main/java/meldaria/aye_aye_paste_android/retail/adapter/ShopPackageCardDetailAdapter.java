/*
 * Binds one content line of a package card, either a single-use card or a commodity, showing
 * image, name, spec or validity, unit price and quantity. sourceTag is fixed when the adapter is
 * built and decides whether the price appears.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.ShopValueCardBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopPackageCardDetailAdapter extends BaseQuickAdapter<ShopValueCardBean.CardOrderDetailListDTO.OrderDetailItem, BaseViewHolder> {

    private int sourceTag;

    /**
     * sourceTag 0 shows the unit price; any other value leaves the price text empty.
     */
    public ShopPackageCardDetailAdapter(int sourceTag){
        super(R.layout.item_star_project);
        this.sourceTag = sourceTag;
    }

    /**
     * contentType 1 rows use onceCardName and, when onceExpireDay is set, a validity line such as
     * 30 becoming "有效期: 购买后30天"; all other types show commodityName and specName.
     */
    @Override
    protected void convert(BaseViewHolder holder, ShopValueCardBean.CardOrderDetailListDTO.OrderDetailItem item) {
        // 产品图片
        ImageView iicIv = holder.getView(R.id.iic_product_iv);
        ImageLoader2.getInstance().loadImage(mContext,item.picUrl,iicIv,10);
        // 产品名称
        holder.setText(R.id.iic_product_name_tv, item.contentType == 1 ? item.onceCardName : item.commodityName);
        // 规格内容
        holder.setText(R.id.iic_product_sepc_tv, item.contentType == 1 ?
                item.onceExpireDay == null ? "" : "有效期: 购买后" + item.onceExpireDay + "天" :
                item.specName);
        // 单价
        holder.setText(R.id.iic_pay,sourceTag == 0?"¥"+PriceFormatUtils.retailFormatPrice(item.originalPrice):"");
        // 数量
        holder.setText(R.id.iic_sum_tv,"x"+item.quantity);

    }
}
