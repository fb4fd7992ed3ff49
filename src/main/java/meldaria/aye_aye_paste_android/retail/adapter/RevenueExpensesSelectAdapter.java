/*
 * Lists filter options where the tapped one is drawn in c_ba9242 with its arrow icon, and reports
 * that option's type and title to a SelectListener. The selection is kept in each bean's select
 * flag, which a tap sets and the next bind consumes.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.RevenueExpensesStatusBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RevenueExpensesSelectAdapter extends BaseQuickAdapter<RevenueExpensesStatusBean, BaseViewHolder> {
    private Context context;
    private SelectListener listener;

    public RevenueExpensesSelectAdapter(Context context) {
        super(R.layout.item_revenue_expenses_select);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RevenueExpensesStatusBean status) {
        if (status != null) {
            helper.setText(R.id.ires_title, status.getTitle());
            // The flag is cleared as soon as the row is drawn selected. After a tap and a full
            // refresh only the tapped row is highlighted, and it turns plain again the next time
            // that row is bound.
            if (status.isSelect()) {
                helper.setTextColor(R.id.ires_title, context.getResources().getColor(R.color.c_ba9242));
                // setVisible switches between VISIBLE and INVISIBLE, so the arrow keeps its space
                // in the layout when hidden.
                helper.setVisible(R.id.ires_jt_iv, true);
                status.setSelect(false);
            } else {
                helper.setTextColor(R.id.ires_title, context.getResources().getColor(R.color.c_333333));
                helper.setVisible(R.id.ires_jt_iv, false);
            }
            helper.setOnClickListener(R.id.ires_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag must be set before notifyDataSetChanged so that the rebind sees it;
                    // the listener is notified after the refresh has been requested.
                    status.setSelect(true);
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onSelect(status.getType(), status.getTitle());
                    }
                }
            });
        }
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void onSelect(int type, String title);
    }
}
