/*
 * Binds best-seller products into a ranked list, where the rank comes from the row's adapter
 * position rather than from the data. The first three positions get a medal image and their own
 * background colour, and later positions show a numeric rank on a white background. Tapping a row
 * hands the product to an optional callback from setClickCallback.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import android.graphics.Color;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopBestSellerVO;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopNewOldHotAdapter extends BaseQuickAdapter<ShopBestSellerVO, BaseViewHolder> {

    private DevCallback<ShopBestSellerVO> clickCallback;

    public ShopNewOldHotAdapter() {
        super(R.layout.item_shop_hot_buy);
    }

    /**
     * Ignores the tap when no callback has been set.
     */
    private void onRowClick(ShopBestSellerVO item, View v) {
        if (clickCallback != null) {
            clickCallback.callback(item);
        }
    }

    /**
     * The rank text is the position plus one, so position 4 shows "5". The price is hidden when
     * salePrice is 0 or less. The medal and the number switch at position 3, so exactly one of
     * them shows.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopBestSellerVO item) {
        helper.setText(R.id.tv_name, item.productName)
                .setText(R.id.tv_money, "¥" + item.salePrice)
                .setText(R.id.tv_number, item.saleNum + "")
                .setText(R.id.tv_rank, (helper.getAdapterPosition() + 1) + "")
                .setGone(R.id.iv_rank, helper.getAdapterPosition() < 3)
                .setGone(R.id.tv_rank, helper.getAdapterPosition() >= 3)
                .setGone(R.id.tv_money, item.salePrice > 0)
                .setOnClickListener(R.id.lay_root, v -> onRowClick(item, v));
        // Every branch sets the background, including the white default, because a recycled view
        // would otherwise keep a top-three colour. Only positions 0 to 2 set a medal image.
        // Elsewhere iv_rank is hidden, so any leftover image is never seen.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setImageResource(R.id.iv_rank, R.mipmap.ic_hot_buy_1);
                ((RoundLinearLayout) helper.getView(R.id.lay_root)).setBgColor(Color.parseColor("#FDEFD3"));
                break;
            case 1:
                helper.setImageResource(R.id.iv_rank, R.mipmap.ic_hot_buy_2);
                ((RoundLinearLayout) helper.getView(R.id.lay_root)).setBgColor(Color.parseColor("#F2F2F2"));
                break;
            case 2:
                helper.setImageResource(R.id.iv_rank, R.mipmap.ic_hot_buy_3);
                ((RoundLinearLayout) helper.getView(R.id.lay_root)).setBgColor(Color.parseColor("#EEE6DF"));
                break;
            default:
                ((RoundLinearLayout) helper.getView(R.id.lay_root)).setBgColor(Color.parseColor("#ffffff"));
                break;
        }

    }

    public void setClickCallback(DevCallback<ShopBestSellerVO> clickCallback) {
        this.clickCallback = clickCallback;
    }
}
