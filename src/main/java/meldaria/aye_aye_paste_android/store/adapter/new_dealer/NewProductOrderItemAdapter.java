/*
 * Binds each logistics sub-order of an order detail: the product image, name, spec, box count
 * prefixed with "x", and the logistics order code. The view-logistics text is visible only for
 * shipped rows.
 */
package meldaria.aye_aye_paste_android.store.adapter.new_dealer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewOrderDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewProductOrderItemAdapter extends BaseQuickAdapter<NewOrderDetailBean.DataBean.LogisticsOrderListBean,BaseViewHolder>{
    private String orderCode;
    public NewProductOrderItemAdapter(Context mContext) {
        super(R.layout.item_new_product_order_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewOrderDetailBean.DataBean.LogisticsOrderListBean item) {
        // A null item skips binding and leaves the row's views as they were.
        if(item!=null){
            ImageView iv = helper.getView(R.id.inpoi_iv);
            ImageLoader2.getInstance().displayImage(BaseApplication.appContext, item.commodityPic, iv, 0, 0, null);
            helper.setText(R.id.inpoi_product_name_tv, item.commodityName);
            helper.setText(R.id.inpoi_spec_tv, item.specName);
            helper.setText(R.id.inpoi_box_num_tv, "x" + item.number);
            helper.setText(R.id.inpoi_order_number_tv, item.logisticsOrderCode);
            // An isShip value of 1 shows the view-logistics text. Any other value makes it
            // invisible but keeps its space in the layout, because setVisible switches between
            // visible and invisible rather than gone.
            if (item.isShip == 1) {
                helper.setVisible(R.id.inpoi_look_logistcs_tv, true);
            } else {
                helper.setVisible(R.id.inpoi_look_logistcs_tv, false);
            }

            helper.setOnClickListener(R.id.inpoi_look_logistcs_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
