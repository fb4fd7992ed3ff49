/*
 * Binds search-result orders into a ListView, one row per order, and pairs each order with the
 * product at the same index of a second list. setData installs both lists and clear empties them.
 * getView fills a cached view holder from the order, the product and the logged-in user's agent
 * level and type. Rows are recycled through the holder stored as the view's tag, so every field
 * that differs per order is set again on each bind.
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
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.AATOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setData is called; getCount then reports zero rows.
     */
    private List<AATOrderListBean.DataBean> orders;
    /**
     * Read by index alongside orders, so it must hold at least as many entries as orders.
     */
    private List<AATOrderListBean.DataBean.ApiOrderProductModelBean> products = new ArrayList<>();

    public SearchOrderAdapter(Context context) {
        this.context = context;
    }
    /**
     * Empties the lists handed to setData in place, so the caller's own lists become empty too,
     * then refreshes the list. Nothing is cleared while orders is still null.
     */
    public void clear(){
        if(orders!=null&&products!=null){
            orders.clear();
            products.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps both lists by reference without refreshing; the shown rows change once the adapter is
     * notified.
     */
    public void setData(List<AATOrderListBean.DataBean> orders,List<AATOrderListBean.DataBean.ApiOrderProductModelBean> products){
        this.orders = orders;
        this.products = products;
    }

    @Override
    public int getCount() {
        if(orders!=null){
            return orders.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;
        // A new row inflates the layout once and caches its views in the holder; a recycled row
        // takes the holder back from its tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_serarch_order,parent,false);
            holder = new OrderViewHolder();
            holder.productImage = (ImageView) convertView.findViewById(R.id.iv_product);
            holder.agentName = (TextView) convertView.findViewById(R.id.tv_agent_name);
            holder.addresseeName = (TextView) convertView.findViewById(R.id.tv_addressee_name);
            holder.addresseeMobile = (TextView) convertView.findViewById(R.id.tv_addressee_mobile);
            holder.addresseeAddress = (TextView) convertView.findViewById(R.id.tv_addressee_address);
            holder.orderNumber = (TextView) convertView.findViewById(R.id.tv_order_number);
            holder.orderTime = (TextView) convertView.findViewById(R.id.tv_order_time);
            holder.productName = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.productPrice = (TextView) convertView.findViewById(R.id.tv_product_price);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        }else{
            holder = (OrderViewHolder) convertView.getTag();
        }

        // The product's small-picture path is appended to a fixed image host; the two drawables
        // are shown while loading and on failure.
        ImageLoader2.getInstance().displayImage(context, "http://img.shop.example" + products.get(position).getSmallPic(), holder.productImage, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
        // Needs a logged-in user: loginBean, agent level and user type must be non-null here.
        // Level "3" with type "2" selects the first label, and every other pair selects the
        // second.
        String agentLevel = UserLoginManager.INSTANCE.loginBean.getAgentLevel();
        String userType = UserLoginManager.INSTANCE.loginBean.getUserType();
        if(agentLevel.equals("3")&&userType.equals("2")){
            holder.title.setText("订单流向:");
        }else{
            holder.title.setText("会员:");
        }
        holder.agentName.setText(orders.get(position).getRealName());
        holder.addresseeName.setText(orders.get(position).getConsignee());
        holder.addresseeMobile.setText(orders.get(position).getConsigneeMobilePhone());
        // Province, area, city and street are joined in that order with no separator.
        holder.addresseeAddress.setText(orders.get(position).getProvinceName()+orders.get(position).getAreaName()+orders.get(position).getCityName()+orders.get(position).getAddress());
        holder.orderNumber.setText(orders.get(position).getAOrderNo());
        holder.orderTime.setText(orders.get(position).getAOrderTime());
        holder.productName.setText(products.get(position).getProductName());
        // Cleared on every bind so a recycled row shows no leftover price.
        holder.productPrice.setText("");
        // Status 2 shows the delivered quantity with a prefix, so delivery quantity 5 gives
        // "已发货x5(箱)"; any other status shows the ordered quantity, so quantity 3 gives "x3(箱)".
        if(orders.get(position).getAOrderStatus() == 2 ){
            holder.amount.setText("已发货"+"x"+products.get(position).getDeliveryQuantity()+"(箱)"); // 已发货显示的数量取以发货的数量
        }else{
            holder.amount.setText("x"+products.get(position).getQuantity()+"(箱)");
        }
        return convertView;
    }

    /**
     * Holds the row's looked-up views so recycled rows skip findViewById.
     */
    private  static class OrderViewHolder{
        ImageView productImage;
        TextView agentName,addresseeName,addresseeMobile,addresseeAddress,orderNumber,orderTime,productName,productPrice,amount,title;
    }

}
