/*
 * Binds each quick-order project on the confirmation list: name, duration in minutes, spec, booked
 * head count and formatted price. RetailUtils.isStatusOne on itemsType decides whether the type
 * label shows. It also picks which detail screen a row tap opens through RetailNavigator, using
 * the sourceType fixed at construction.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.QuickOrderProjectBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

public class QuickOrderConfirmAdapter extends BaseQuickAdapter<QuickOrderProjectBean.DataBean, BaseViewHolder> {

    private Context context;
    private int sourceType;

    public QuickOrderConfirmAdapter(Context context, int sourceType) {
        super(R.layout.item_quick_object_confirm);
        this.context = context;
        this.sourceType = sourceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickOrderProjectBean.DataBean item) {
        if (item != null) {
            helper.setText(R.id.iqoc_project_name_tv, DevCommonUtils.toCheckValue(item.getItemsName()));
            helper.setText(R.id.iqoc_user_time_tv, item.getDuration() + "分钟");
            helper.setText(R.id.iqoc_project_spec_tv, DevCommonUtils.toCheckValue(item.getSpecName()));
            helper.setText(R.id.iqoc_appointment_number_tv, "预约人数:" + item.getQuantity() + "人");
            helper.setText(R.id.iqoc_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.getSpecPrice()));

            // setGone takes a visible flag, so the type label shows only when isStatusOne holds;
            // its text still comes from getShopTypeName in every case.
            helper.setGone(R.id.iqoc_project_type_tv, RetailUtils.isStatusOne(item.itemsType));
            helper.setText(R.id.iqoc_project_type_tv, RetailUtils.getShopTypeName(item.itemsType));
            helper.setOnClickListener(R.id.iqoc_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A rapid second tap on the row returns here, before any navigation.
                    if (ClickUtils.isFastDoubleClick(R.id.iqoc_rl)) {
                        return;
                    }
                    // This repeats the label check, so a row showing the type label opens the
                    // proprietary project detail and any other row opens the ordinary project
                    // detail, both keyed by itemsId.
                    if (RetailUtils.isStatusOne(item.itemsType)) {
                        RetailNavigator.openProprietaryProjectDetail((Activity) context, sourceType, item.getItemsId());
                    } else {
                        RetailNavigator.openProjectDetail((Activity) context, sourceType, item.getItemsId());
                    }
                }
            });
        }
    }
}
