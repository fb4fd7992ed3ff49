/*
 * Shows material categories as rows with a title and a rounded picture, and reports taps through
 * an OnClassifyClickListener. convert fills one row per item, and the tap handler passes the
 * item's id and title to whichever listener is set at the moment of the tap.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.MaterialBigClassifyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MaterialBigClassificationAdapter extends BaseQuickAdapter<MaterialBigClassifyBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    public MaterialBigClassificationAdapter(Context context) {
        super(R.layout.item_big_classification);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MaterialBigClassifyBean.DataBean.ListBean item) {
        // A null item leaves the row's views untouched, so a reused row keeps whatever it showed
        // before.
        if (item != null) {
            helper.setText(R.id.ibc_class_name_tv, item.title);
            ImageView imageView = helper.getView(R.id.ibc_iv);
            ImageLoader2.getInstance().loadRoundImage(context
                    , item.picUrl
                    , imageView
                    , R.drawable.me_material_placeholder_d
                    , R.drawable.me_material_placeholder_d
                    , 10);

            helper.setOnClickListener(R.id.ibc_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read when the tap happens, so setListener may be called before
                    // or after rows are bound; with no listener set, taps do nothing.
                    if (listener != null){
                        listener.onItemSelected(item.id, item.title);
                    }
                }
            });
        }

    }

    OnClassifyClickListener listener;

    public void setListener(OnClassifyClickListener listener){
        this.listener = listener;
    }

    public interface OnClassifyClickListener {
        void onItemSelected(int id, String title);
    }
}
