/*
 * Lists a shop's commodities, each with a box count. The count comes from either the order figure
 * or the storage figure, chosen once by the countType given to the constructor.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.ShopDetailDTO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OfflineStoreOrderAdapter extends BaseQuickAdapter<ShopDetailDTO.MyShopDTO, BaseViewHolder> {
    private int countType;
    public OfflineStoreOrderAdapter(int countType) {
        super(R.layout.item_offline_store_order);

        this.countType = countType;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopDetailDTO.MyShopDTO item) {
        holder.setText(R.id.tv_name, item.commodityName);
        // countType 1 shows orderCommodityCount and any other value shows storageCommodityCount;
        // for example, a count of 12 with countType 1 prints "12箱".
        holder.setText(R.id.tv_num, (countType == 1 ? item.orderCommodityCount:item.storageCommodityCount)+"箱");
    }
}
