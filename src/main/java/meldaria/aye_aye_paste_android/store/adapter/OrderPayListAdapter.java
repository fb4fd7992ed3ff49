/*
 * Shows up to three product thumbnails of an order in a RecyclerView, each row being a single
 * image. The constructor's viewType fixes which list is read: 1 reads the cart lists of order
 * info, 2 the order-detail products and 3 the redemption list. Callers fill the matching list
 * through one of the four setters before the adapter is used. The setters only store the reference
 * and do not call notifyDataSetChanged, so a caller that sets data later must trigger the refresh
 * itself.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.OrderDetailBean;
import meldaria.aye_aye_paste_android.store.bean.OrderInfoBean;
import meldaria.aye_aye_paste_android.store.bean.RedemptionListBean;
import meldaria.aye_aye_paste_android.store.bean.ZbOrderInfoBean;

import android.support.annotation.RequiresApi;

import java.util.List;

/**
 * 订单中的商品
 */
public class OrderPayListAdapter extends RecyclerView.Adapter<OrderPayListAdapter.OrderPayViewHolder> {
    private Context context;
    private List<OrderInfoBean.CartDataBean.DsBean> dsList;
    private List<ZbOrderInfoBean.CartDataBean> zbCartList;
    private List<OrderDetailBean.OrderProductDataBean> productList;
    private List<RedemptionListBean.DataBean> redemptionList;
    /**
     * Fixed at construction and separate from the per-item viewType that RecyclerView passes to
     * onCreateViewHolder, which is ignored there.
     */
    private int viewType;

    public OrderPayListAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    public void setData(List<OrderInfoBean.CartDataBean.DsBean> dsList) {
        this.dsList = dsList;
    }

    public void setNewData(List<ZbOrderInfoBean.CartDataBean> cartList) {
        this.zbCartList = cartList;
    }

    public void setProductList(List<OrderDetailBean.OrderProductDataBean> productList) {
        this.productList = productList;
    }

    public void setRedemptionList(List<RedemptionListBean.DataBean> redemptionList) {
        this.redemptionList = redemptionList;
    }

    @Override
    public OrderPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever list is in use.
        return new OrderPayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_pay_list, parent, false));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(OrderPayViewHolder holder, int position) {
        // For type 1 the second cart list wins whenever it is non-empty; dsList is read only when
        // that list is null or empty.
        if (viewType == 1) {//订单信息中的商品
            if (zbCartList != null && zbCartList.size() > 0) {
                // The bean holds a relative picture path, which is appended to a fixed image host;
                // a null adapter context falls back to the application context.
                ImageLoader2.getInstance().loadImage(context == null ? BaseApplication.getAppContext() : context, "http://img.shop.example" + zbCartList.get(position).getSmallPic(), holder.image, 0, 0, null);
            } else if (dsList.size() > 0) {
                ImageLoader2.getInstance().loadImage(context == null ? BaseApplication.getAppContext() : context, "http://img.shop.example" + dsList.get(position).getSmallPic(), holder.image, 0, 0, null);
            }
        }
        // For type 2 a null product entry leaves the row image unloaded.
        if (viewType == 2) {//订单详情中的商品
            if (productList.get(position) != null) {
                ImageLoader2.getInstance().loadImage(context == null ? BaseApplication.getAppContext() : context, "http://img.shop.example" + productList.get(position).getSmallPic(), holder.image, 0, 0, null);
            }
        }
        if (viewType == 3) {//兑换列表中的商品
            // Redemption entries are loaded with getSmallPic as given, with no host prefix.
            ImageLoader2.getInstance().loadImage(context == null ? BaseApplication.getAppContext() : context, redemptionList.get(position).getSmallPic(), holder.image, 0, 0, null);
        }
    }

    @Override
    public int getItemCount() {
        // Each branch caps the count at three: five products give 3, two give 2, and a null list
        // gives 0.
        if (viewType == 2) {
            if (productList != null) {
                return productList.size() < 3 ? productList.size() : 3;
            } else {
                return 0;
            }
        } else if (viewType == 3) {
            if (redemptionList != null) {
                return redemptionList.size() < 3 ? redemptionList.size() : 3;
            } else {
                return 0;
            }
        } else {
            // Any viewType other than 2 or 3 counts dsList when it is non-null and only otherwise
            // counts the second cart list.
            if (dsList != null) {
                return dsList.size() < 3 ? dsList.size() : 3;
            } else if (zbCartList != null) {
                return zbCartList.size() < 3 ? zbCartList.size() : 3;
            } else {
                return 0;
            }
        }
    }

    /**
     * Holds the single image view of a row.
     */
    class OrderPayViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public OrderPayViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv);
            // Setting a listener makes the image clickable, so taps on it are handled here rather
            // than by the row.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
