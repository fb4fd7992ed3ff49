/*
 * Shows one year/month row per item and lets the user pick only months up to the current year and
 * month given at construction. Tapping a selectable row stores its position in selectedPosition,
 * refreshes the whole list and reports year and month to the listener. During binding, later
 * months get the grey style, the selected selectable row gets the green highlight, and other
 * selectable rows get the dark style. Because the click and the styling use the same rule, greyed
 * rows are exactly the ones that ignore taps.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.DeliverDetailTimeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

/**
 * detail: 转单部发货账单详情 月选择 适配器
 *
 */

public class DeliverDetailTimeAdapter extends BaseQuickAdapter<DeliverDetailTimeBean, BaseViewHolder> {
    private Context context;
    /**
     * currentYear and currentMonth set the upper bound for selectable rows. They are fixed for the
     * adapter's lifetime.
     */
    private int currentYear;
    private int currentMonth;

    public DeliverDetailTimeAdapter(Context context, int currentYear, int currentMonth) {
        super(R.layout.item_deliver_detail_time);
        this.context = context;
        this.currentYear = currentYear;
        this.currentMonth = currentMonth;
    }

    /**
     * Optional: both callback sites skip it when null. The boolean returned by onMonthSelected is
     * ignored.
     */
    OnMonthSelectedListener listener;

    public DeliverDetailTimeAdapter.OnMonthSelectedListener getListener() {
        return listener;
    }

    public void setListener(DeliverDetailTimeAdapter.OnMonthSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 选中的位置
     */
    private int selectedPosition = 0;

    /**
     * Only stores the index. A refresh such as notifyDataSetChanged is needed before the highlight
     * moves.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverDetailTimeBean deliverDetailTimeBean) {

        if (deliverDetailTimeBean == null) {
            return;
        }

        // Year and month are parsed with Integer.parseInt, both here at bind time and in the click
        // handler. A null or non-numeric value throws NumberFormatException.
        final String year = deliverDetailTimeBean.getYear();
        final String month = deliverDetailTimeBean.getMonth();
        // Captured at bind time, so the click handler selects the position the row had when it was
        // bound.
        final int position = helper.getAdapterPosition();

        helper.setText(R.id.tv_year, DevStringUtils.toCheckValue(year));
        helper.setText(R.id.tv_month, DevStringUtils.toCheckValue(month));
        helper.setOnClickListener(R.id.ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断当前年份和假如月份
                if (Integer.parseInt(year) <= currentYear) {
                    // Example with current year Y and month 5: any month of year Y-1 is
                    // selectable, year Y month 3 is selectable, and year Y month 7 or any month of
                    // year Y+1 is ignored.
                    if (Integer.parseInt(year) == currentYear) {
                        if (Integer.parseInt(month) <= currentMonth) {
                            setSelectedPosition(position);
                            // A full refresh, not a single-item update, so the row that was
                            // highlighted before is also rebound and loses its highlight.
                            notifyDataSetChanged();

                            if (listener != null) {
                                listener.onMonthSelected(year, month);
                            }
                        }
                    } else {
                        setSelectedPosition(position);
                        notifyDataSetChanged();

                        if (listener != null) {
                            listener.onMonthSelected(year, month);
                        }
                    }
                }
            }
        });

        //判断当前年份和假如月份
        if (Integer.parseInt(year) <= currentYear) {
            // Repeats the click rule so that styling and selectability stay consistent. The
            // highlight is only possible on a row that passes the rule.
            if (Integer.parseInt(year) == currentYear) {
                if (Integer.parseInt(month) <= currentMonth) {
                    //选中状态
                    if (selectedPosition == position) {
                        applyHighlightStyle(helper);
                    } else {
                        applyDarkStyle(helper);
                    }
                } else {
                    applyLightStyle(helper);
                }
            } else {
                //选中状态
                if (selectedPosition == position) {
                    applyHighlightStyle(helper);
                } else {
                    applyDarkStyle(helper);
                }
            }
        } else {
            applyLightStyle(helper);
        }
    }

    /**
     * The three styles share a white background and differ only in text color. Each branch of
     * convert applies exactly one style, so recycled rows never keep an old color.
     */
    private void applyDarkStyle(BaseViewHolder helper) {
        helper.setTextColor(R.id.tv_year, context.getResources().getColor(R.color.c_4a4a4a));
        helper.setTextColor(R.id.tv_month, context.getResources().getColor(R.color.c_4a4a4a));
        helper.setBackgroundColor(R.id.ll, context.getResources().getColor(R.color.white));
    }

    private void applyLightStyle(BaseViewHolder helper) {
        helper.setTextColor(R.id.tv_year, context.getResources().getColor(R.color.c_b4b4b4));
        helper.setTextColor(R.id.tv_month, context.getResources().getColor(R.color.c_b4b4b4));
        helper.setBackgroundColor(R.id.ll, context.getResources().getColor(R.color.white));
    }

    private void applyHighlightStyle(BaseViewHolder helper) {
        helper.setTextColor(R.id.tv_year, context.getResources().getColor(R.color.c_29cda0));
        helper.setTextColor(R.id.tv_month, context.getResources().getColor(R.color.c_29cda0));
        helper.setBackgroundColor(R.id.ll, context.getResources().getColor(R.color.white));
    }

    public interface OnMonthSelectedListener {
        /**
         * Receives the chosen year and month as the raw strings from the item.
         */
        boolean onMonthSelected(String year, String month);
    }
}
