/*
 * Supplies a list widget with product promotion rows through BaseAdapter and shows at most the
 * first three entries. setPromotions stores the caller's list without notifying, clear empties
 * that list and notifies, and getView reuses rows through a ViewHolder kept in the view tag. Each
 * row shows an optional tag name and a description.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.NewProductDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class StorePromotionAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's own list after setPromotions, so clear() empties that list; it can also
     * be null, which getCount and clear allow for.
     */
    private List<NewProductDetailBean.DataBean.ProductSalesPromotionListBean> promotions = new ArrayList<>();

    static class ViewHolder {
        @BindView(R.id.isp_tag_tv)
        TextView ispTagTv;
        @BindView(R.id.isp_dec_tv)
        TextView ispDecTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public StorePromotionAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        if (promotions != null) {
            promotions.clear();
        }
        notifyDataSetChanged();
    }

    public void setPromotions(List<NewProductDetailBean.DataBean.ProductSalesPromotionListBean> promotions) {
        // Does not notify the widget, so the rows change only on a later notify.
        this.promotions = promotions;
    }

    @Override
    public int getCount() {
        // Caps the rows at three and treats null as empty: 7 promotions give 3, 2 give 2, null
        // gives 0.
        return promotions != null ? promotions.size() > 3 ? 3 : promotions.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return promotions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_store_promotion, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With an empty or null tag name the tag view is hidden instead of left blank, and it is
        // shown again on reuse when the name is present.
        if (!TextUtils.isEmpty(promotions.get(position).getProductTabName())) {
            holder.ispTagTv.setVisibility(View.VISIBLE);
            holder.ispTagTv.setText(promotions.get(position).getProductTabName());
        } else {
            holder.ispTagTv.setVisibility(View.GONE);
        }
        // The description is set on every bind, so a reused row never keeps the previous text.
        holder.ispDecTv.setText(promotions.get(position).getProductTabDesc());
        return convertView;
    }

}
