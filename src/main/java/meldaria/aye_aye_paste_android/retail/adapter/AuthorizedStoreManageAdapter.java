/*
 * Binds each service-spec row of the store-manage list with its name, spec, formatted price,
 * duration, thumbnail and a divider, and opens the project detail when the row is tapped.
 * BaseQuickAdapter inflates the single row layout given to super and calls convert once for each
 * bound position, and storeMode is handed to the navigator unchanged.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

/**
 * detail：门店管理 - 服务/项目 列表适配器
 */
public class AuthorizedStoreManageAdapter extends BaseQuickAdapter<ShopServiceSpecBean, BaseViewHolder> {

    /**
     * Must be an Activity, because the click handler casts it to Activity before navigating; it is
     * also the image loader's context.
     */
    private Context context;
    private int storeMode;

    public AuthorizedStoreManageAdapter(Context context, int storeMode) {
        super(R.layout.item_store_manage_service);
        this.context = context;
        this.storeMode = storeMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopServiceSpecBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.isms_project_name_tv, DevCommonUtils.toCheckValue(item.itemsName));
        helper.setText(R.id.isms_project_describe_tv, DevCommonUtils.toCheckValue(item.specName));
        helper.setText(R.id.isms_price_tv, "\u00a5" + PriceFormatUtils.retailFormatPrice(item.specPrice.doubleValue()));
        helper.setText(R.id.isms_time_tv, "/" + item.duration + "\u5206\u949f");
        // This list always hides the apply-state label of the shared row layout.
        helper.setGone(R.id.isms_apply_state_tv, false);
        ImageView iv = helper.getView(R.id.ism_iv);
        ImageLoader2.getInstance().displayImage(context, item.itemsPic, iv, 10);

        /*分割线显示隐藏  最后一个没有分割线*/
        if (helper.getAdapterPosition() + 1 == getData().size()) {
            // Only the last row loses its divider; with three items, position 2 gives 2 + 1 == 3.
            helper.setGone(R.id.isms_line_view, false);
        } else {
            helper.setGone(R.id.isms_line_view, true);
        }

        helper.setOnClickListener(R.id.isms_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard is keyed by the row layout id, which every row of the list shares.
                if (!ClickUtils.isFastDoubleClick(R.id.isms_rl)) {
                    RetailNavigator.openProjectDetail((Activity) context, storeMode, item.itemsId);
                }
            }
        });
    }
}
