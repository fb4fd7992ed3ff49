/*
 * Shows inventory rows with a product name, remaining stock and a picture. The pickup and buy
 * areas are registered as child clicks, so whatever item-child click listener the list owner sets
 * on the adapter handles them.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewInventorListResultBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 经销商进销存管理列表
 */

public class NewDealerInventorManageAdapter extends BaseQuickAdapter<NewInventorListResultBean.DataBean, BaseViewHolder> {

    public NewDealerInventorManageAdapter() {
        super(R.layout.item_new_inventor_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewInventorListResultBean.DataBean item) {
        ImageView mPicIv = helper.getView(R.id.mPicIv) ;
        // Stock goes through %s, so a stock of 20 shows as 20, and a null value would print the
        // word null.
        helper.setText(R.id.mNameTv, item.getCommodityName())
                .setText(R.id.mStockTv,String.format("剩余库存：%s", item.getInventory()))
                .addOnClickListener(R.id.mPickupLy)
                .addOnClickListener(R.id.mBuyLy) ;

        // The picture is requested again on every bind, which also resets a recycled row's image.
        ImageLoader.with(mContext,item.getPicUrl(),mPicIv);
    }
}
