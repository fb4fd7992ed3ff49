/*
 * Binds the service items shown on a store's detail page, reusing the store-manage row layout. On
 * tap it picks one of two detail screens by the item's type. Unlike the store-manage list it never
 * sets the divider or the apply-state view, so they keep whatever the layout or an earlier bind
 * left.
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
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

/**
 * detail：门店详情，显示的服务项目列表
 */
public class ChainStoreInfoAdapter extends BaseQuickAdapter<ShopServiceSpecBean, BaseViewHolder> {

    /**
     * Must be an Activity, since the click handler casts it.
     */
    private Context context;
    private int storeMode;

    public ChainStoreInfoAdapter(Context context, int storeMode) {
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

        // The price text is a fixed prefix followed by PriceFormatUtils' rendering of specPrice as
        // a double.
        helper.setText(R.id.isms_price_tv, "\u00a5" + PriceFormatUtils.retailFormatPrice(item.specPrice.doubleValue()));

        helper.setText(R.id.isms_time_tv, "/" + item.duration + "\u5206\u949f");

        ImageView iv = helper.getView(R.id.ism_iv);
        // The trailing 10 goes to ImageLoader2 unchanged, just as in the store-manage list.
        ImageLoader2.getInstance().displayImage(context, item.itemsPic, iv, 10);

        helper.setOnClickListener(R.id.isms_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick(R.id.isms_rl)) {
                    // When RetailUtils.isStatusOne(itemsType) is true the proprietary project
                    // detail opens, otherwise the regular project detail; both receive the same
                    // storeMode and itemsId.
                    if (RetailUtils.isStatusOne(item.itemsType)) {
                        RetailNavigator.openProprietaryProjectDetail((Activity) context,storeMode, item.itemsId);
                    } else {
                        RetailNavigator.openProjectDetail((Activity) context, storeMode, item.itemsId);
                    }
                }
            }
        });
    }
}
