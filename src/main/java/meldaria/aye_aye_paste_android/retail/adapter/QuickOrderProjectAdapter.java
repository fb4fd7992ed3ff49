/*
 * Lists quick-order projects with name, duration, spec and formatted price. A tap on the price
 * area is reported to an OnPriceClickListener along with the row position and the selected flag
 * fixed at construction.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.QuickOrderProjectBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

public class QuickOrderProjectAdapter extends BaseQuickAdapter<QuickOrderProjectBean.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Fixed at construction and passed back unchanged with every price click.
     */
    private boolean selected;
    private OnPriceClickListener listener;

    public QuickOrderProjectAdapter(Context context, boolean selected) {
        super(R.layout.item_quick_object);
        this.context = context;
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickOrderProjectBean.DataBean item) {
        if (item != null) {
            helper.setText(R.id.iqo_project_name_tv, DevCommonUtils.toCheckValue(item.getItemsName()));
            helper.setText(R.id.iqo_user_time_tv, item.getDuration() + "分钟");
            helper.setText(R.id.iqo_project_spec_tv, DevCommonUtils.toCheckValue(item.getSpecName()));
            // The formatted price goes into iqo_appointment_number_tv, while the click handler
            // below is attached to iqo_price_tv.
            helper.setText(R.id.iqo_appointment_number_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.getSpecPrice()));
            helper.setOnClickListener(R.id.iqo_price_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setListener may be called after rows
                    // are bound; with no listener set, clicks do nothing.
                    if (listener != null) {
                        // The position is read at click time rather than at bind time, so it
                        // reflects later inserts or removals; it can be RecyclerView.NO_POSITION
                        // while the row is being removed.
                        listener.onPriceClick(helper.getAdapterPosition(), selected);
                    }
                }
            });
        }
    }

    public void setListener(OnPriceClickListener listener) {
        this.listener = listener;
    }

    public interface OnPriceClickListener {
        void onPriceClick(int position, boolean selected);
    }
}
