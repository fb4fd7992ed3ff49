/*
 * Lists sub-categories with BaseQuickAdapter rows, each showing an item's title and a picture
 * loaded through ImageLoader2.loadRoundedImage. A tap on the isc_ll view passes the item's id and
 * title, with an empty description, to the listener set through setListener. Null items are
 * skipped entirely, so a recycled row keeps whatever it showed before.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.MaterialSubClassifyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MaterialSubClassificationAdapter extends BaseQuickAdapter<MaterialSubClassifyBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    ClassificationSelectListener listener;
    public MaterialSubClassificationAdapter(Context context) {
        super(R.layout.item_sub_classification);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MaterialSubClassifyBean.DataBean.ListBean item) {
        if (item != null) {
            helper.setText(R.id.isc_class_name_tv,item.title);
            ImageView iv  = (ImageView) helper.getView(R.id.isc_iv);
            ImageLoader2.getInstance().loadRoundedImage(context, item.picUrl, iv, R.drawable.me_material_placeholder_s, R.drawable.me_material_placeholder_s, 10);
            helper.setOnClickListener(R.id.isc_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after binding still
                    // receives taps; with none set, taps do nothing.
                    if(listener != null){
                        listener.onSubClassSelected(item.id,item.title,"");
                    }
                }
            });
        }
    }
    public void setListener(ClassificationSelectListener listener) {
        this.listener = listener;
    }

    public interface ClassificationSelectListener{
        void onSubClassSelected(int categorySonId,String sonTitle,String desc);
    }
}
