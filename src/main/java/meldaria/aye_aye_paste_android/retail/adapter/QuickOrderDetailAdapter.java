/*
 * Shows order-detail rows from ShopServiceSpecBean in the same shape as the confirmation list:
 * name, duration, spec, head count from number, and price. RetailUtils.isStatusOne on itemsType
 * decides whether the type label shows. It also decides whether a tap opens the proprietary or the
 * ordinary project detail.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

public class QuickOrderDetailAdapter extends BaseQuickAdapter<ShopServiceSpecBean, BaseViewHolder> {
    private Context context;
    private int sourceType;

    public QuickOrderDetailAdapter(Context context, int sourceType) {
        super(R.layout.item_quick_order_detail);
        this.context = context;
        this.sourceType = sourceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopServiceSpecBean item) {
        if (item != null) {
            helper.setText(R.id.iqod_project_name_tv, DevCommonUtils.toCheckValue(item.itemsName));
            helper.setText(R.id.iqod_user_time_tv, item.duration + "分钟");
            helper.setText(R.id.iqod_project_spec_tv, DevCommonUtils.toCheckValue(item.specName));
            helper.setText(R.id.iqod_appointment_number_tv, "预约人数:" + item.number + "人");
            // doubleValue is called on specPrice, so it must be non-null for every bound row.
            helper.setText(R.id.iqod_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.specPrice.doubleValue()));
            // setGone takes a visible flag, so the type label shows only for items where
            // isStatusOne holds.
            helper.setGone(R.id.iqod_project_type_tv, RetailUtils.isStatusOne(item.itemsType));
            helper.setText(R.id.iqod_project_type_tv, RetailUtils.getShopTypeName(item.itemsType));

            helper.setOnClickListener(R.id.iqod_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fast repeat tap returns early, so one gesture cannot open two detail
                    // screens.
                    if (ClickUtils.isFastDoubleClick(R.id.iqod_rl)) {
                        return;
                    }
                    // Routing follows the label check: a visible label leads to
                    // openProprietaryProjectDetail, otherwise openProjectDetail, both with the
                    // adapter's sourceType.
                    if (RetailUtils.isStatusOne(item.itemsType)) {
                        RetailNavigator.openProprietaryProjectDetail((Activity) context, sourceType, item.itemsId);
                    } else {
                        RetailNavigator.openProjectDetail((Activity) context, sourceType, item.itemsId);
                    }
                }
            });
        }
    }
}
