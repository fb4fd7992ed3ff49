/*
 * Shows the products of one order, as OrderDetailBean.OrderProductDataBean entries, in
 * item_order_detail rows. Each row has the product name, spec, a price prefixed with "¥", the
 * quantity as "(xN)" and a small product image. getView inflates a row only when none is recycled,
 * and it registers the row's five views in an OrderDetailHolder through that holder's static
 * setters. Every later bind reads them back through the matching static getters. setItems only
 * replaces the list reference, so the caller controls when the widget refreshes.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.OrderDetailBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
    private Context context;
    private List<OrderDetailBean.OrderProductDataBean> items;

    public OrderDetailAdapter(Context context, List<OrderDetailBean.OrderProductDataBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Does not call notifyDataSetChanged. The caller must trigger the refresh for the new list to
     * appear.
     */
    public void setItems(List<OrderDetailBean.OrderProductDataBean> items) {
        this.items = items;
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        OrderDetailHolder holder;
        if (view == null) {
            // Attach set to false uses the parent only for layout params; the list widget adds the
            // row itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_order_detail, parent, false);
            holder = new OrderDetailHolder();
            OrderDetailHolder.setProductNameText(holder, (TextView) view.findViewById(R.id.tv_product_name));
            OrderDetailHolder.setSpecText(holder, (TextView) view.findViewById(R.id.tv_spec));
            OrderDetailHolder.setPriceText(holder, (TextView) view.findViewById(R.id.tv_price));
            OrderDetailHolder.setQuantityText(holder, (TextView) view.findViewById(R.id.tv_count));
            OrderDetailHolder.setPicView(holder, (ImageView) view.findViewById(R.id.iv));
            view.setTag(holder);
        } else {
            holder = (OrderDetailHolder) view.getTag();
        }
        // The list widget asks only for positions below getCount, which is 0 for a null or empty
        // list. So in practice this guard holds whenever getView runs, and a row is always bound.
        if (items != null && items.size() > 0) {
            OrderDetailHolder.getProductNameText(holder).setText(items.get(position).getProductName());
            OrderDetailHolder.getSpecText(holder).setText(items.get(position).getSpec());
            // The price goes through PriceFormatUtils.subZeroAndDot before the "¥" sign is
            // prepended.
            OrderDetailHolder.getPriceText(holder).setText("¥" + PriceFormatUtils.subZeroAndDot(items.get(position).getPrice()));
            // A quantity of 3 is shown as "(x3)".
            OrderDetailHolder.getQuantityText(holder).setText("(x" + items.get(position).getQuantity() + ")");
            // No slash is inserted between the image host and getSmallPic(), unlike the picture
            // addresses in EvaluateAdapter, so the stored value is appended exactly as it is.
            ImageLoader2.getInstance().display(context, "http://img.shop.example" +
                            items.get(position).getSmallPic(), OrderDetailHolder.getPicView(holder), R.drawable.shop_placeholder_loading,
                    R.drawable.shop_placeholder_loadfail, null);
        }
        return view;
    }

    /**
     * Caches one row's views. Access goes only through static getter and setter pairs that take
     * the holder as their first argument. getView calls the setters once when it inflates a row
     * and calls the getters on every bind.
     */
    private static class OrderDetailHolder {
        private TextView productNameText;
        private TextView specText;
        private ImageView picView;
        private TextView priceText;
        private TextView quantityText;

        static TextView getProductNameText(OrderDetailHolder orderDetailHolder) {
            return orderDetailHolder.productNameText;
        }

        static void setProductNameText(OrderDetailHolder orderDetailHolder, TextView productNameText1) {
            orderDetailHolder.productNameText = productNameText1;
        }

        static TextView getSpecText(OrderDetailHolder orderDetailHolder) {
            return orderDetailHolder.specText;
        }

        static void setSpecText(OrderDetailHolder orderDetailHolder, TextView specText) {
            orderDetailHolder.specText = specText;
        }

        static ImageView getPicView(OrderDetailHolder orderDetailHolder) {
            return orderDetailHolder.picView;
        }

        static void setPicView(OrderDetailHolder orderDetailHolder, ImageView picView) {
            orderDetailHolder.picView = picView;
        }

        static TextView getPriceText(OrderDetailHolder orderDetailHolder) {
            return orderDetailHolder.priceText;
        }

        static void setPriceText(OrderDetailHolder orderDetailHolder, TextView priceText) {
            orderDetailHolder.priceText = priceText;
        }

        static TextView getQuantityText(OrderDetailHolder orderDetailHolder) {
            return orderDetailHolder.quantityText;
        }

        static void setQuantityText(OrderDetailHolder orderDetailHolder, TextView quantityText1) {
            orderDetailHolder.quantityText = quantityText1;
        }
    }
}
