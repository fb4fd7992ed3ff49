/*
 * Binds selected StarStoreProject items with image, name, spec, quantity and prices. The original
 * price is struck through and is shown only when it differs from the discount price. Delete taps
 * reach the listener only when one was given.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.model.bean.StarStoreProject;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

public class OpenMultipleProjectAdapter extends BaseQuickAdapter<StarStoreProject, BaseViewHolder> {

    private OnProjectDeleteListener listener;

    public OpenMultipleProjectAdapter(OnProjectDeleteListener listener) {
        super(R.layout.item_open_multiple_project);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarStoreProject item) {
        // Images are shown with rounded corners of radius 20.
        SSImage.getEngine().display((ImageView) helper.getView(R.id.iv_image), DevSource.create(item.picUrl), SSUtils.roundConfig(SSUtils.getRadius(20)));
        helper.setText(R.id.tv_title, item.commodityName)
                .setText(R.id.tv_name, item.specName)
                .setText(R.id.tv_number, "x" + item.quantity)
                .setGone(R.id.tv_money_old, item.price != item.discountPrice)
                .setText(R.id.tv_money_old, String.format(Locale.ENGLISH, "%.02f", item.price).replace(".00", ""))
                .setText(R.id.tv_money, String.format(Locale.ENGLISH, "%.02f", item.discountPrice).replace(".00", ""));
        // With a null listener no delete handler is attached, which keeps onDeleteClick from
        // dereferencing null.
        if (listener != null) helper.setOnClickListener(R.id.iv_delete, v -> onDeleteClick(item, v));
        TextView money_old = helper.getView(R.id.tv_money_old);
        // Adding the strike-through flag with OR is idempotent, so rebinding a recycled view does
        // not change it.
        money_old.setPaintFlags(money_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void onDeleteClick(StarStoreProject item, View v) {
        listener.onDelete(item);
    }

    public interface OnProjectDeleteListener {
        void onDelete(StarStoreProject item);
    }
}
