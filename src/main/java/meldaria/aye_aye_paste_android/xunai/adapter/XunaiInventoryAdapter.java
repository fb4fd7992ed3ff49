/*
 * Shows inventory movements as stock coming in or going out, with order number, signed quantity,
 * type label, optional spec name and creation time. Each branch of convert sets every styled
 * property, so recycled rows never keep the other branch's look.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.xunai.bean.XunaiInventoryListRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.apache.http.util.TextUtils;

public class XunaiInventoryAdapter extends BaseQuickAdapter<XunaiInventoryListRspBean, BaseViewHolder> {

    private Context context;


    public XunaiInventoryAdapter(Context context, List<XunaiInventoryListRspBean> list) {
        super(R.layout.item_xunai_inventory_item, list);
        this.context = context;
    }

    public XunaiInventoryAdapter(Context context) {
        super(R.layout.item_xunai_inventory_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, XunaiInventoryListRspBean item) {
        // A null item leaves the row as it was last bound.
        if (item != null) {


            helper.setText(R.id.order_number_text, "订单编号: " + item.bizNo);
            TextView quantityChangeText = helper.getView(R.id.quantity_change_text);
            TextView orderNumberText = helper.getView(R.id.order_number_text);
            TextView transactionTypeText = helper.getView(R.id.transaction_type_text);
            ViewGroup layRoot = helper.getView(R.id.lay_root);


            // Only tradeType 1 counts as incoming, and null or any other value takes the outgoing
            // branch. For example, tradeNumber 3 gives "+3" for type 1 and "-3" for type 2 or
            // null.
            if (item.tradeType != null && item.tradeType == 1) {
                quantityChangeText.setText("+" + item.tradeNumber);
                orderNumberText.setBackgroundResource(R.drawable.shape_gradient_999999_ffffff);
                orderNumberText.setTextColor(Color.parseColor("#000000"));
                transactionTypeText.setText("[采购库存]");
                transactionTypeText.setTextColor(Color.parseColor("#4A4A4A"));
                layRoot.setBackgroundResource(R.drawable.bg_round_f6f6f6_8dp);
            } else {
                quantityChangeText.setText("-" + item.tradeNumber);
                orderNumberText.setBackgroundResource(R.drawable.shape_gradient_dfac77_ffffff);
                orderNumberText.setTextColor(Color.parseColor("#A1672B"));
                transactionTypeText.setText("[服务消耗]");
                transactionTypeText.setTextColor(Color.parseColor("#A1672B"));
                layRoot.setBackgroundResource(R.drawable.bg_round_fbf7f1_8dp);
            }

            // An empty or null spec name hides the view with GONE, so it takes no space, and a
            // present one makes it visible again after recycling.
            TextView tvspecName = helper.getView(R.id.product_name_detail_text);
            if (!TextUtils.isEmpty(item.specName)) {
                tvspecName.setText(item.specName);
                tvspecName.setVisibility(View.VISIBLE);
            } else {
                tvspecName.setVisibility(View.GONE);
            }

            // A null or empty date becomes "" so the row never shows stale or literal null text.
            helper.setText(R.id.date_text, TextUtils.isEmpty(item.gmtCreate) ? "" : item.gmtCreate);
        }
    }
}
