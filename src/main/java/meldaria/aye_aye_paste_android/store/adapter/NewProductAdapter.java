/*
 * Feeds a list view of product rows from one of two sources chosen at construction: order-detail
 * products when viewType is 2, otherwise cart items. Callers must set the matching list through
 * its setter, because the other list is never read. getView reuses the holder stored in a recycled
 * row. It loads the small picture by joining a fixed image host with the item's path, and it fills
 * name, spec, price formatted by PriceFormatUtils.subZeroAndDot, and quantity.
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
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.OrderDetailBean;
import meldaria.aye_aye_paste_android.store.bean.ZbOrderInfoBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * 作    用：新的商品适配器
 */


public class NewProductAdapter extends BaseAdapter {
    private Context context;
    private int viewType; // 2从订单详情传过来，否则从购物车传过来
    private List<OrderDetailBean.OrderProductDataBean> orderProducts;
    private List<ZbOrderInfoBean.CartDataBean> cartItems;

    public NewProductAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;

    }

    /**
     * Only read when viewType is not 2; the list is kept by reference.
     */
    public void setCartItems(List<ZbOrderInfoBean.CartDataBean> cartItems) {
        this.cartItems = cartItems;

    }

    /**
     * Only read when viewType is 2; the list is kept by reference.
     */
    public void setOrderProducts(List<OrderDetailBean.OrderProductDataBean> orderProducts) {
        this.orderProducts = orderProducts;
    }


    @Override
    public int getCount() {
        // The count follows the source chosen by viewType; a list that was never set counts as 0
        // rows, so getView is not asked for it.
        if (viewType == 2) {
            return orderProducts != null ? orderProducts.size() : 0;
        } else {
            return cartItems != null ? cartItems.size() : 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Does no null check, so only positions below getCount are valid here.
        if (viewType == 2) {
            return orderProducts.get(position);
        } else {
            return cartItems.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View views = convertView;
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag, while a recycled row takes the
        // holder back from that tag, so both paths reach binding with a holder.
        if (views == null) {
            views = LayoutInflater.from(context).inflate(R.layout.item_product_info, parent, false);
            holder = new ViewHolder(views);
            views.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (viewType == 2) {
            // A null context falls back to the application context for the image load; the same
            // holds for the cart branch below.
            ImageLoader2.getInstance().loadImage(context == null ? BaseApplication.getAppContext() : context, "http://img.shop.example" + orderProducts.get(position).getSmallPic(), holder.iv, 0, 0, null);
            holder.tvProductName.setText(orderProducts.get(position).getProductName());
            holder.tvSpec.setText("规格：" + orderProducts.get(position).getSpec());
            holder.tvPrice.setText("¥" + PriceFormatUtils.subZeroAndDot(orderProducts.get(position).getPrice()));
            holder.tvBoxNum.setText("x" + orderProducts.get(position).getQuantity());
        } else {
            ImageLoader2.getInstance().loadImage(context == null ? BaseApplication.getAppContext() : context, "http://img.shop.example" + cartItems.get(position).getSmallPic(), holder.iv, 0, 0, null);
            holder.tvProductName.setText(cartItems.get(position).getProductName());
            holder.tvSpec.setText("规格：" + cartItems.get(position).getSpec());
            holder.tvPrice.setText("¥" + PriceFormatUtils.subZeroAndDot(cartItems.get(position).getPrice()));
            holder.tvBoxNum.setText("x" + cartItems.get(position).getQuantity());
        }
        return views;
    }

    /**
     * Holds the row's five views, which ButterKnife.bind fills once per inflated row, so recycled
     * rows skip the lookups.
     */
    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_box_num)
        TextView tvBoxNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
