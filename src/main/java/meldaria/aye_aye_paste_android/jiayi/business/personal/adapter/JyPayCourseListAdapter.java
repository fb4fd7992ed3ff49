/*
 * Binds each product in a purchase to a row with its image, name, formatted price, an optional
 * quantity line and a divider. The type fixed at construction decides whether the quantity shows,
 * and the row's position decides whether the divider shows.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.content.Context;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 购买的课程列表
 */

public class JyPayCourseListAdapter extends BaseQuickAdapter<JyOrderInfoBean.ShoppingCartProductVoListBean, BaseViewHolder> {

    /**
     * Type 1 hides the quantity line. Other values show 数量： followed by the quantity, for example
     * 数量：3.
     */
    private int mType;
    private Context mContext;

    public JyPayCourseListAdapter(Context context,int type) {
        // Built with only the layout, so rows appear only once data is given to the adapter.
        super(R.layout.item_pay_course_list);
        this.mContext = context;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final JyOrderInfoBean.ShoppingCartProductVoListBean item) {
        // Null items skip binding, so the row keeps what it showed before.
        if (null != item) {
            try{
                ImageLoader.with(mContext, item.productPic,R.drawable.jiayi_default, R.drawable.jiayi_default, (ImageView) helper.getView(R.id.ipcl_course_iv), R.dimen.x6);
                helper.setText(R.id.ipcl_course_name_tv,item.productName);
                // The price tip view is always shown next to the price.
                helper.setGone(R.id.ipcl_course_price_tip_tv,true);
                helper.setText(R.id.ipcl_course_price_tv, PriceFormatUtils.formatDoubleData(item.price));
                if(mType == 1 ){
                    helper.setGone(R.id.ipcl_sum_tv,false);
                }else{
                    helper.setGone(R.id.ipcl_sum_tv,true);
                    helper.setText(R.id.ipcl_sum_tv,"数量："+item.quantity);
                }

                // The divider is hidden for the last row, e.g. position 2 of 3 items, and shown otherwise.
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    helper.setGone(R.id.ipcl_line_view, false);
                } else {
                    helper.setGone(R.id.ipcl_line_view, true);
                }
            } catch (Exception e){
                e.printStackTrace();
            }

        }

    }
}
