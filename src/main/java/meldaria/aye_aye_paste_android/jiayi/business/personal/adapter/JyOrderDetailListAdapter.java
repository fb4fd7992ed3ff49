/*
 * Binds each product in an order's details to a row showing its image, name and formatted price,
 * plus a quantity line whose visibility depends on the type fixed at construction. The adapter is
 * built with only its layout, so rows appear only after data is set on it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.content.Context;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderDetailBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 课程订单详情列表
 */

public class JyOrderDetailListAdapter extends BaseQuickAdapter<JyOrderDetailBean.OrderInfoBean.OrderProductListBean, BaseViewHolder> {

    /**
     * Type 1 hides the quantity line, and any other value shows it.
     */
    private int mType;
    private Context mContext;

    /**
     * No list is passed to super, so the adapter starts with no rows.
     */
    public JyOrderDetailListAdapter(Context context, int type) {
        super(R.layout.item_jy_order_detail_list);
        this.mContext = context;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final JyOrderDetailBean.OrderInfoBean.OrderProductListBean item) {
        if (null != item) {
            // Any exception while binding is printed, and the row keeps whatever was set before
            // the failure.
            try {
                ImageLoader.with(mContext, item.productPic, R.drawable.jiayi_default, R.drawable.jiayi_default, (ImageView) helper.getView(R.id.iodl_course_iv), R.dimen.x4);
                helper.setText(R.id.iodl_course_name_tv, item.productName);
                // The price tip view is always shown next to the price.
                helper.setGone(R.id.iodl_course_price_tip_tv, true);
                helper.setText(R.id.iodl_course_price_tv, PriceFormatUtils.formatDoubleData(item.price));

                if (mType == 1) {
                    helper.setGone(R.id.iodl_sum_tv, false);
                } else {
                    helper.setGone(R.id.iodl_sum_tv, true);
                    // For example, quantity 2 shows 数量：2.
                    helper.setText(R.id.iodl_sum_tv, "数量：" + item.quantity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
