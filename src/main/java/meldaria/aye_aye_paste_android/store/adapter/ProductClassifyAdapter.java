/*
 * Lists product categories (ProductClassifyBean.DataBean) as item_product_classify rows and
 * highlights the row at selectedPosition. The highlighted row gets selected and pressed states,
 * text colour c_29cda0 and background c_fafafa. Every other row gets c_959595 text on white. The
 * adapter holds the caller's list by reference. Only clear notifies the widget; setItems and
 * setSelectedPosition take effect on the next redraw.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.ProductClassifyBean;

import java.util.List;

public class ProductClassifyAdapter extends BaseAdapter {
    private Context context;
    private List<ProductClassifyBean.DataBean> items;
    /**
     * Starts at 0, so the first category is highlighted until a caller changes it. An index
     * outside the list, such as -1, highlights no row.
     */
    private int selectedPosition = 0;

    public ProductClassifyAdapter(Context context, List<ProductClassifyBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Empties the caller's own list, because the constructor kept the reference, and then redraws
     * with zero rows.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    public void setItems(List<ProductClassifyBean.DataBean> items) {
        this.items = items;
    }

    /**
     * Only records the index. Rows restyle when getView next runs, so a change of selection shows
     * after the caller calls notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ProductClassifyHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_product_classify, parent, false);
            holder = new ProductClassifyHolder();
            holder.nameText = (TextView) view.findViewById(R.id.tv);
            holder.container = (LinearLayout) view.findViewById(R.id.ll);
            view.setTag(holder);
        } else {
            holder = (ProductClassifyHolder) view.getTag();
        }
        holder.nameText.setText(items.get(position).getTypeName());
        // Both branches set all four visual attributes, so a recycled row that was highlighted
        // before loses its highlight when it is rebound to another position.
        if (selectedPosition == position) {
            holder.nameText.setSelected(true);
            holder.nameText.setPressed(true);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.c_29cda0));
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.c_fafafa));
        } else {
            holder.nameText.setSelected(false);
            holder.nameText.setPressed(false);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.c_959595));
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return view;
    }

    private static class ProductClassifyHolder {
        private TextView nameText;
        private LinearLayout container;
    }
}
