/*
 * Binds each delivery entry to a row of the item_old_delivery layout, showing its order code,
 * logistics company, shipped quantity and tracking number as labels with values coloured #666666.
 * Tapping the row opens the product logistics screen for that shipment, or shows a toast when it
 * has no ship number yet. The constructor's context is used as the Activity for that navigation.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.store.bean.AATDeliveryListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.TextViewUtils;
import dev.utils.app.HtmlUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

/**
 * detail: 发货列表
 * @ClassName: AATDeliveryListAdapter
 */
public class AATDeliveryListAdapter extends BaseQuickAdapter<AATDeliveryListBean.DataBean, BaseViewHolder> {
    /**
     * Kept only for the click handler, which casts it to Activity, so callers have to pass an
     * Activity here.
     */
    private Context context;
    public AATDeliveryListAdapter(Context context) {
        super(R.layout.item_old_delivery);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AATDeliveryListBean.DataBean dataBean) {
        // Null entries leave the recycled row showing whatever it displayed before.
        if (dataBean == null) {
            return;
        }
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.iod_order_code_tv), "发货单号：" + HtmlUtils.addHtmlColor(dataBean.logisticsOrderCode, "#666666"));
        // An expressType of 0 shows "暂无" instead of the company name, whatever expressCompanyName
        // holds.
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.iod_logistics_company_tv), "物流公司：" + HtmlUtils.addHtmlColor(dataBean.expressType==0?"暂无":dataBean.expressCompanyName, "#666666"));
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.iod_product_count_tv), "商品数量：" + HtmlUtils.addHtmlColor(dataBean.shipQuantity + "", "#666666"));
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.iod_logistics_code_tv), "物流单号：" + HtmlUtils.addHtmlColor(DevStringUtils.toCheckValue("暂无", dataBean.shipNo), "#666666"));

        // The listener is set again on every bind, so a recycled row always acts on its current
        // dataBean.
        helper.setOnClickListener(R.id.iod_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty shipNo counts as not shipped, and no screen is opened.
                if (TextUtils.isEmpty(dataBean.shipNo)) {
                    ToastUtils.showLong("当前包裹暂未发货");
                } else {
                    // Passes the ship number, express type, company name and quantity, so the
                    // logistics screen gets the same values this row shows.
                    ActivityNavigator.openProductLogistics((Activity) context, dataBean.shipNo, dataBean.expressType,dataBean.expressCompanyName,dataBean.shipQuantity);
                }
            }
        });
    }
}
