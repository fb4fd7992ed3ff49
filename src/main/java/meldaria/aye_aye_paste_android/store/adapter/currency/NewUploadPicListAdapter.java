/*
 * Shows picked voucher pictures as thumbnails, each with a close icon, using the
 * item_upload_pic_list layout. The bitmap is decoded from the item's file name on every bind,
 * while a tap on the picture previews its image path. A close tap passes the current position and
 * item to the delete listener, and that listener does the removal.
 */
package meldaria.aye_aye_paste_android.store.adapter.currency;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.store.bean.currency.VoucherPicBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;

/**
 * 描述：上传图片列表adapter
 */

public class NewUploadPicListAdapter extends BaseQuickAdapter<VoucherPicBean, BaseViewHolder> {


    private Context context;

    private UploadPicDeleteListener listener;

    public NewUploadPicListAdapter(Context context) {
        super(R.layout.item_upload_pic_list);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final VoucherPicBean item) {
        if(item != null) {
            Bitmap bitmap = AppHelper.decodeBitmapFromPath(item.getFileName());
            holder.setImageBitmap(R.id.auv_content_iv, bitmap);
            // Enlarges the close icon's touch area by 20 on each side.
            ClickUtils.addTouchArea(holder.getView(R.id.auv_close_iv), 20, 20, 20, 20);
            holder.setOnClickListener(R.id.auv_close_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Position is read at tap time, so it stays correct after earlier rows are
                        // removed.
                        listener.onPicDelete(holder.getAdapterPosition(), item);
                    }
                }
            });
            holder.setOnClickListener(R.id.auv_content_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null image path makes the tap do nothing.
                    if (!TextUtils.isEmpty(item.getImagePath())) {
                        AppHelper.openPicturePreview(context, item.getImagePath());
                    }
                }
            });
        }
    }

    public void setListener(UploadPicDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * 删除图片
     */
    public interface UploadPicDeleteListener {
        void onPicDelete(int position, VoucherPicBean picBean);
    }
}
