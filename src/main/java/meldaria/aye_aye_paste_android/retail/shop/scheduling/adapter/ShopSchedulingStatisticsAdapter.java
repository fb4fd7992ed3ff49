/*
 * Shows each clerk's name, hours and a dash bar whose length is scaled against the largest hours
 * in the list, so the top clerk gets the full bar.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopStatisticsRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopSchedulingStatisticsAdapter extends BaseQuickAdapter<ShopStatisticsRspBean,BaseViewHolder> {


    public ShopSchedulingStatisticsAdapter(){
        super(R.layout.item_clerk_work_time);
    }

    /**
     * 创建进度条字符串
     * @param value 当前值
     * @param max 最大值
     * @return 进度条字符串
     */
    private String buildBar(int value, int max) {
        // Float division: value 4 and max 8 give 0.5, so 35 dashes. If max is 0, every value is 0,
        // 0f/0 gives NaN, and the loop adds no dashes.
        float barField = ((float) value / max);
        StringBuilder builder = new StringBuilder();
        float count = 70 * barField;
        // The cast cuts the fraction: 7 of 9 gives 54.44, so 54 dashes.
        for (int i = 0; i < (int) count; i++) {
            builder.append("-");
        }
        return builder.toString();
    }

    /**
     * 从数据项中得到最大工时
     * @return 最大值
     */
    private int getMaxWorkHours() {
        int max = 0;
        for (ShopStatisticsRspBean item : getData()) {
            // workHoursTime must be an integer string, because Integer.parseInt throws otherwise;
            // with no rows the max stays 0.
            if (Integer.parseInt(item.workHoursTime) > max) {

                max = Integer.parseInt(item.workHoursTime);
            }
        }
        return max;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopStatisticsRspBean item) {


        helper.setText(R.id.tv_name, item.realName)
            .setText(R.id.tv_line, buildBar(Integer.parseInt(item.workHoursTime), getMaxWorkHours()))
            .setText(R.id.tv_hour, item.workHoursTime);
    }
}
