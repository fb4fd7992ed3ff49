/*
 * Lists the specs of one service, showing for each its duration in minutes, spec name, ¥ price and
 * a box count. Tapping a row opens the project detail page through RetailNavigator, using the type
 * given to the constructor and the spec's itemsId. The context is cast to Activity on click, so it
 * must be an Activity.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;

public class ServiceProjectAdapter extends BaseQuickAdapter<ShopServiceSpecBean, BaseViewHolder> {

    private Context context;
    private int type;

    public ServiceProjectAdapter(Context context, int type) {
        super(R.layout.item_service_project);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopServiceSpecBean bean) {
        if (bean != null) {
            // setGone(id, false) hides the view, so the top divider is hidden on the first row and
            // shown on every later row.
            if (holder.getAdapterPosition() == 0) {
                holder.setGone(R.id.isp_top_line, false);
            } else {
                holder.setGone(R.id.isp_top_line, true);
            }
            holder.setText(R.id.isp_user_time_tv, bean.duration + "分钟");
            holder.setText(R.id.isp_project_spec_tv, bean.specName);
            holder.setText(R.id.isp_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(bean.specPrice));
            // The box count is visible only when number is non-null. The text is still set every
            // time, and with a null number it reads "null" while it stays hidden.
            holder.setGone(R.id.isp_quantity_tv, bean.number != null);
            holder.setText(R.id.isp_quantity_tv, "艾艾贴盒数" + bean.number + "盒");
            holder.setOnClickListener(R.id.isp_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ClickUtils.isFastDoubleClick returns true for this view id the click does nothing; otherwise
                    // the detail page opens.
                    if (ClickUtils.isFastDoubleClick(R.id.isp_rl)) {

                    } else {
                        // A context that is not an Activity throws ClassCastException here, on the
                        // click and not at construction.
                        RetailNavigator.openProjectDetail((Activity) context, type, bean.itemsId);
                    }
                }
            });
        }
    }
}
