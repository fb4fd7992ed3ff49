/*
 * Shows picked images as rounded thumbnails, or the add-image placeholder when an item holds no
 * image, and forwards taps to an ItemActionListener. The remove button is visible only for items
 * with an image. Photo taps fire for both kinds, so the listener decides whether to preview or to
 * pick. Without setListener, taps do nothing.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.MaterialImageItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MaterialImageAdapter extends BaseQuickAdapter<MaterialImageItemBean, BaseViewHolder> {
    public MaterialImageAdapter() {
        super(R.layout.item_open_card_add_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialImageItemBean item) {
        // The context is taken from the row view because this adapter keeps none of its own.
        Context context = helper.itemView.getContext();
        if (item.image != null) {
            ImageLoader2.getInstance().displayRoundImage(context, item.image.getRealPath(), helper.getView(R.id.iv_photo), 5);
        } else {
            ((ImageView) helper.getView(R.id.iv_photo)).setImageResource(R.mipmap.ic_open_card_add_image);
        }
        // The remove click is bound even when the button is hidden, but a gone view receives no
        // taps.
        helper.getView(R.id.iv_remove).setVisibility(item.image != null ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_remove).setOnClickListener(v -> removeImage(item, v));
        helper.getView(R.id.iv_photo).setOnClickListener(v -> previewImage(item, v));
    }

    /**
     * Null until setListener is called; both actions check for it before calling.
     */
    private ItemActionListener listener;

    public interface ItemActionListener {
        void onRemove(MaterialImageItemBean image);

        void onPhotoClick(MaterialImageItemBean image);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * 删除图纸
     */
    private void removeImage(MaterialImageItemBean image, View v) {
        if (listener != null) {
            listener.onRemove(image);
        }
    }

    private void previewImage(MaterialImageItemBean image, View v) {
        if (listener != null) {
            listener.onPhotoClick(image);
        }
    }
}
