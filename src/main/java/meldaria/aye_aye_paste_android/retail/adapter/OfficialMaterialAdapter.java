/*
 * Shows official material banners as rounded images with a placeholder. Tapping a banner posts an
 * EventMessage with code 118 that carries the banner path in a TextValue through EventBusUtils2,
 * and then calls ActivityNavigator.finishAllActivities. The click casts the constructor's context
 * to Activity, so it must be one. The bottom spacer is hidden on the row at position
 * getItemCount() - 1.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.OfficialMaterialBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import data.model.TextValue;

public class OfficialMaterialAdapter extends BaseQuickAdapter<OfficialMaterialBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public OfficialMaterialAdapter(Context context) {
        super(R.layout.item_official_material);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OfficialMaterialBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }
        // For example, with 3 items the row at position 2 hides the spacer and rows 0 and 1 keep
        // it.
        if (helper.getAdapterPosition() == (getItemCount() - 1)) {
            helper.setGone(R.id.iom_bottom_view, true);
        } else {
            helper.setGone(R.id.iom_bottom_view, false);
        }
        ImageView ivShowingOfMaterial = helper.getView(R.id.iom_iv);
        // The same placeholder drawable is used in both slots, with a corner radius of 10.
        ImageLoader2.getInstance().displayRoundWithPlaceholder(context, item.bannerPath, ivShowingOfMaterial, R.drawable.official_material_placeholder, R.drawable.official_material_placeholder, 10);
        ivShowingOfMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped banner's path is the event payload, wrapped in a TextValue.
                TextValue textValue=new TextValue();
                textValue.setText(item.bannerPath);
                // The event is posted before finishAllActivities is called.
                EventBusUtils2.post(new EventMessage<TextValue>(118,textValue));
                ActivityNavigator.finishAllActivities((Activity) context);
            }
        });
    }
}
