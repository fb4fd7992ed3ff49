/*
 * Binds the products of a single order into a nested list inside an order row. The parent adapter
 * supplies the rows through setNewData and passes the order's type. Type 1 hides the quantity
 * line; any other type shows the quantity and a "学习卡" label. Any exception thrown while binding is
 * printed and the row keeps whatever was set before it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.content.Context;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserOrderListBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderItemListAdapter extends BaseQuickAdapter<UserOrderListBean.OrderListBean.OrderProductListBean,
        BaseViewHolder> {

    /**
     * This class keeps its own context from the constructor, which is used for image loading.
     */
    private Context mContext;
    private int mType;

    public OrderItemListAdapter(Context context, int type) {
        // No initial data; rows arrive later through setNewData.
        super(R.layout.item_order_item_list);
        mContext = context;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOrderListBean.OrderListBean.OrderProductListBean item) {
        try {
            if (item != null) {
                ImageLoader.with(mContext, item.productPic,
                        R.drawable.jiayi_default, R.drawable.jiayi_default, (ImageView) helper.getView(R.id.ioil_course_iv), R.dimen.x4);
                helper.setText(R.id.ioil_course_name_tv, item.productName);
                // In this library setGone with true makes the view visible and false hides it, so
                // the price tip is always shown.
                helper.setGone(R.id.ioil_course_price_tip_tv, true);
                helper.setText(R.id.ioil_course_price_tv, PriceFormatUtils.formatDoubleData(item.price));
                // With type 1 the course-type label is not touched, so it stays as the layout
                // defines it.
                if (mType == 1) {
                    helper.setGone(R.id.ioil_sum_tv, false);
                } else {
                    helper.setGone(R.id.tv_course_type, true);
                    helper.setGone(R.id.ioil_sum_tv, true);
                    // For quantity 2 this reads "数量：2".
                    helper.setText(R.id.ioil_sum_tv, "数量：" + item.quantity + "");
                    helper.setText(R.id.tv_course_type, "学习卡");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
