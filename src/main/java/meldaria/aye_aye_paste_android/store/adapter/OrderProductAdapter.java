/*
 * Fills the nested product list inside one order row. The order adapter builds an instance on each
 * bind, passes the products and the order number through setData, and then triggers the redraw
 * itself, because setData does not notify. Each row shows the picture, name, spec, unit price and
 * quantity. A tap anywhere on a row's container opens the detail screen for the whole order.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.activity.OrderInfoDetailActivity;
import meldaria.aye_aye_paste_android.store.bean.RimOrderInfoBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import java.util.List;

public class OrderProductAdapter extends BaseAdapter {
    private List<RimOrderInfoBean.DataBean.ApiOrderProductListBean> products;
    /**
     * One order number is shared by every product row, so every row's tap opens the same order.
     */
    private String orderNo;
    /**
     * Must be an Activity at runtime, because the row click casts it to Activity to open the
     * detail screen.
     */
    private Context context;

    public OrderProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the references only and does not call notifyDataSetChanged, so the caller has to
     * redraw after calling this.
     */
    public void setData(List<RimOrderInfoBean.DataBean.ApiOrderProductListBean> products, String orderNo) {
        this.products = products;
        this.orderNo = orderNo;
    }

    @Override
    public int getCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        // The row is inflated and its views are cached in a holder only when no recycled view is
        // offered; otherwise the holder comes back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rim_order, parent, false);
            holder = new ProductViewHolder();
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_zb);
            holder.productName = (TextView) convertView.findViewById(R.id.tv_product_name_s_zb);
            holder.spec = (TextView) convertView.findViewById(R.id.tv_spec);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price_one_zb);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_box_num_zb);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }


        // The image is requested before the size check. Its address is built by putting a fixed
        // host in front of the product's small picture path, and width 0, height 0 and a null
        // listener are passed through to ImageLoader2.
        ImageLoader2.getInstance().displayImage(BaseApplication.getAppContext(), "http://img.shop.example" + products.get(position).getSmallPic(), holder.picture, 0, 0, null);
        if (products != null && products.size() > 0) {
            holder.productName.setText(products.get(position).getProductName());
            holder.spec.setText("规格：" + products.get(position).getSpec());
            // Uses the same PriceFormatUtils.subZeroAndDot helper as the order total, so unit
            // prices and totals are formatted alike.
            holder.price.setText("¥" + PriceFormatUtils.subZeroAndDot(products.get(position).getPrice()));
            holder.quantity.setText("x" + products.get(position).getQuantity());
        }

        // Sends in_type "1", whereas the order adapter's pay button sends "2" to the same detail
        // screen.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openIntent((Activity) context, new Intent(context, OrderInfoDetailActivity.class).putExtra("OrderNo", orderNo).putExtra("in_type", "1"));

            }
        });
        return convertView;
    }

    private static class ProductViewHolder {
        ImageView picture;
        TextView productName, spec, price, quantity;
        RelativeLayout container;
    }
}
