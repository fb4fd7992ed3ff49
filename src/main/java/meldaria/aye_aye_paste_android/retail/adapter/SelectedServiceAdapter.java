/*
 * Binds each chosen service spec into a row that shows its name, duration in minutes, spec, ¥
 * price and quantity, with plus and minus icons that edit the quantity of the adapter's own data
 * list. Every click changes the list item at the row's current position, redraws all rows and then
 * calls the optional RefreshListener, so the host can react to the changed list. The quantity
 * stays between 1 and 99 through these icons: 99 disables the plus icon, and pressing minus at 1
 * removes the row.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.QuickOrderProjectBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

public class SelectedServiceAdapter extends BaseQuickAdapter<QuickOrderProjectBean.DataBean, BaseViewHolder> {
    private Context context;

    public SelectedServiceAdapter(Context context) {
        super(R.layout.item_selected_service);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, QuickOrderProjectBean.DataBean bean) {
        if (bean != null) {
            holder.setText(R.id.iss_project_name_tv, DevCommonUtils.toCheckValue(bean.getItemsName()));
            holder.setText(R.id.iss_user_time_tv, bean.getDuration() + "分钟");
            holder.setText(R.id.iss_project_spec_tv, DevCommonUtils.toCheckValue(bean.getSpecName()));
            holder.setText(R.id.iss_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(bean.getSpecPrice()));
            holder.setText(R.id.iss_quantity_tv, bean.getQuantity() + "");
            ImageView addIv = holder.getView(R.id.iss_add_iv);
            // The check is for exactly 99. Because the icon state is set on every bind, the full
            // redraw after a click re-applies it, so going from 98 to 99 greys the icon at once.
            if (bean.getQuantity() == 99) {
                addIv.setImageResource(R.drawable.fast_order_add_disable);
                addIv.setEnabled(false);
            } else {
                addIv.setImageResource(R.drawable.fast_order_add);
                addIv.setEnabled(true);
            }

            holder.setOnClickListener(R.id.iss_add_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {//增加的点击监听
                    // The item is looked up by getAdapterPosition at click time, not taken from
                    // the bound bean. After an earlier removal shifts the rows, the click still
                    // acts on whatever item now sits at this row.
                    int quantity = getData().get(holder.getAdapterPosition()).getQuantity();
                    getData().get(holder.getAdapterPosition()).setQuantity(quantity + 1);
                    // Redrawing every row re-runs convert, so the quantity text and the state of
                    // the 99 icon follow the new value.
                    notifyDataSetChanged();
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
            });

            holder.setOnClickListener(R.id.iss_delete_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {//减少的点击监听
                    int quantity = getData().get(holder.getAdapterPosition()).getQuantity();
                    // Example: quantity 1 removes the row from the data, while quantity 3 becomes
                    // 2 and the row stays.
                    if (quantity == 1) {
                        remove(holder.getAdapterPosition());
                    } else {
                        getData().get(holder.getAdapterPosition()).setQuantity(quantity - 1);
                    }
                    // The redraw and the callback also run after a removal, so the host hears
                    // about rows leaving the list.
                    notifyDataSetChanged();
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
            });
        }
    }

    /**
     * Stays null until setRefreshListener is called, and then clicks only update the list.
     */
    private RefreshListener refreshListener;

    public interface RefreshListener {
        void onRefresh();
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
