/*
 * Shows one card per shipment of an order, giving shipment code, courier company, quantity and
 * tracking number, each as a label followed by its value in #666666 through HTML. Tapping the card
 * opens the logistics view when the shipment has a tracking number, and shows a toast otherwise.
 */
package meldaria.aye_aye_paste_android.store.adapter.new_dealer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewDeliveryListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.HtmlUtils;
import dev.utils.app.TextViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

public class NewDeliveryListAdapter extends BaseQuickAdapter<NewDeliveryListBean.DataBean, BaseViewHolder> {

    private Context context;

    public NewDeliveryListAdapter(Context context) {
        super(R.layout.item_new_delivery);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewDeliveryListBean.DataBean item) {
        if (item != null) {
            TextViewUtils.setHtmlText((TextView) helper.getView(R.id.ind_order_code_tv), "发货单号：" + HtmlUtils.addHtmlColor(item.logisticsOrderCode, "#666666"));
            // expressType 0 shows the placeholder text instead of the company name, whatever the
            // name holds.
            TextViewUtils.setHtmlText((TextView) helper.getView(R.id.ind_logistics_company_tv), "物流公司：" + HtmlUtils.addHtmlColor((item.expressType == 0) ? "暂无" : item.expressCompanyName, "#666666"));
            TextViewUtils.setHtmlText((TextView) helper.getView(R.id.ind_product_count_tv), "商品数量：" + HtmlUtils.addHtmlColor(item.shipQuantity + "", "#666666"));
            // An empty tracking number falls back to the placeholder text; the same emptiness
            // check on click decides between the toast and navigation.
            TextViewUtils.setHtmlText((TextView) helper.getView(R.id.ind_logistics_code_tv), "物流单号：" + HtmlUtils.addHtmlColor(DevStringUtils.toCheckValue("暂无", item.shipNo), "#666666"));

            helper.setOnClickListener(R.id.ind_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(item.shipNo)) {
                        ToastUtils.showLong("当前包裹暂未发货");
                    } else {
                        // The context is cast to Activity, so the adapter must be built with an
                        // Activity or a click here throws ClassCastException.
                        ActivityNavigator.openProductLogistics((Activity) context, item.shipNo, item.expressType, item.expressCompanyName, item.shipQuantity);
                    }
                }
            });
        }
    }
}
