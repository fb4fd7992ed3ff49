/*
 * Shows income records with an order type label, a signed amount, a trade-type tag and colour, a
 * settlement note and a time. A tap opens the record's detail screen for the shop given at
 * construction.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiMyIncomeDetailActivity;
import meldaria.aye_aye_paste_android.xunai.bean.XunaiIncomeOrderListRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class XunaiIncomeAdapter extends BaseQuickAdapter<XunaiIncomeOrderListRspBean, BaseViewHolder> {


    private Context context;
    /**
     * Passed into every detail intent under "shopId".
     */
    private int shopId;


    public XunaiIncomeAdapter(Context context,int shopId) {
        super(R.layout.item_xunai_my_income);
        this.context = context;
        this.shopId = shopId;
    }

    /**
     * Codes 1 to 7 each return their own label, and any other code returns an empty string, which
     * leaves the title blank.
     */
    public static String getOrderTypeName(int type) {
        switch (type) {
            case 1:
                return "储值卡订单";
            case 2:
                return "次卡订单";
            case 3:
                return "服务项目订单";
            case 4:
                return "示例商城零售订单";
            case 5:
                return "自提订单";
            case 6:
                return "艾周边产品";
            case 7:
                return "套餐卡";
            default:
                return "";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, XunaiIncomeOrderListRspBean item) {
        // The sign comes from incomeType and the colours and tag from tradeType, so the two can
        // differ. For example, incomeType 1 with orderAmount 25 shows "+ 25", and tradeType 2
        // colours it "#A1672B" and tags it as a refund.
        helper.setText(R.id.tv_title, getOrderTypeName(item.orderType))
                .setText(R.id.tv_money,
                        (item.incomeType==1?"+ ":"- ") + item.orderAmount
                )
                .setTextColor(R.id.tv_money,item.tradeType==1?Color.parseColor("#E93E3E"):Color.parseColor("#A1672B"))
                .setText(R.id.tv_type, "[" + (item.tradeType==1?"订单收入":"退款")+"]")
                .setTextColor(R.id.tv_type,item.tradeType==1?Color.parseColor("#E93E3E"):Color.parseColor("#A1672B"))
                .setText(R.id.tv_is_freeze,item.state==0?"未核销":"")
                .setText(R.id.tv_date, item.orderTime);

        // The listener is reset on each bind with the current item, so recycled rows open the
        // right record.
        helper.setOnClickListener(R.id.lay_root,(v)->openDetail(item,v));
    }

    /**
     * Uses the context from the constructor to start the detail activity with the record id and
     * the shop id.
     */
    private void openDetail(XunaiIncomeOrderListRspBean item, View v) {
        Intent intent = new Intent(context, XunaiMyIncomeDetailActivity.class);
        intent.putExtra("id", item.id);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }


}
