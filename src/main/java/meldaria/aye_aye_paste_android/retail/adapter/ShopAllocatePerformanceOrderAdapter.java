/*
 * Renders one order detail line of a performance allocation. Each line shows the business name,
 * the received and performance amounts, two allocation texts and an optional card-type badge. The
 * line's business items are joined into a single text view.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.graphics.Color;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.AllocatePerformanceDetailDTO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.CollectionUtils;

public class ShopAllocatePerformanceOrderAdapter extends BaseQuickAdapter<AllocatePerformanceDetailDTO.OrderDetailDTO, BaseViewHolder> {

    public ShopAllocatePerformanceOrderAdapter() {
        super(R.layout.item_allocate_performance_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllocatePerformanceDetailDTO.OrderDetailDTO bean) {
        helper.setText(R.id.tv_name,bean.businessName)
                .setText(R.id.tv_pay,"实收: " + bean.realIncomeAmount)
                .setText(R.id.tv_income,"履约: " + bean.performanceAmount)
                .setText(R.id.tv_allocate,bean.allocateInfo)
                .setText(R.id.tv_income_allocate,bean.performanceAllocateInfo)
                .setGone(R.id.tv_prject,CollectionUtils.isNotEmpty(bean.businessInfos))
                .setGone(R.id.iv_type,bean.isOnceCardBuy == 1 || bean.isPrepaidCardBuy == 1)
                .setImageResource(R.id.iv_type,bean.isOnceCardBuy == 1 ? R.mipmap.ic_allocate_ckdk : R.mipmap.ic_allocate_czdk)
                .setText(R.id.tv_number,bean.businessBuyNum > 0 ? "x"+bean.businessBuyNum : "")
                .setTextColor(R.id.tv_allocate, Color.parseColor(bean.distribution == 0 ? "#FD4A27" : "#999999"))
                .setGone(R.id.lay_income,bean.orderDetailType == 1);

        if (CollectionUtils.isNotEmpty(bean.businessInfos)) {
            StringBuilder businessName = new StringBuilder();
            // Items are separated by newlines, so ["A", "B"] gives "A\nB".
            for (int i = 0; i < bean.businessInfos.size(); i++) {
                if (i > 0) {
                    businessName.append("\n");
                }
                businessName.append(bean.businessInfos.get(i));
            }
            helper.setText(R.id.tv_prject, businessName.toString());
        }
    }

}
