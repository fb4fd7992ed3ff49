/*
 * Shows a list of image URL strings as rounded images, and a tap on an image opens it in a picture
 * preview. convert runs for each row as it is bound and chooses between loading the image and
 * blanking the row.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LookRemittanceVoucherAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public LookRemittanceVoucherAdapter(Context context) {
        super(R.layout.item_look_remittance_voucher);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        // Null or empty entries load no image; the row is reset to the placeholder and its
        // click handler is cleared.
        if (TextUtils.isEmpty(item)) {
            helper.setImageResource(R.id.ilrv_iv, R.drawable.white);
            helper.getView(R.id.ilrv_iv).setOnClickListener(null);
            return;
        }
        // The last argument is the x6 dimension in pixels, truncated to int by the cast. The white
        // drawable is used both while loading and on failure.
        ImageLoader2.getInstance().loadRoundImage(context, item, (ImageView) helper.getView(R.id.ilrv_iv)
                , R.drawable.white, R.drawable.white,
                (int) context.getResources().getDimension(R.dimen.x6));
        // The listener is set on every bind, so a row that was blanked earlier gets its click
        // handler back when it is reused for a real URL.
        helper.setOnClickListener(R.id.ilrv_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openPicturePreview(context, item);
            }
        });
    }
}
