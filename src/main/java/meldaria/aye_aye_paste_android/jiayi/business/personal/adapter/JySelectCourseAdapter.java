/*
 * Binds each product of a course list into a row that shows its picture, its name, a price with a
 * "¥" prefix and a check mark. The check mark's state is read from OrderProductAssist rather than
 * kept in this adapter. Tapping either the row or the check-box area leads to updateItem, which
 * toggles the product in OrderProductAssist and redraws the list. The product whose id matches the
 * one given to the constructor can't be toggled; tapping it only shows a toast.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MarketingList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.OrderProductAssist;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 选择课程列表
 */
public class JySelectCourseAdapter extends BaseQuickAdapter<MarketingList.ProductListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Id of the product that is locked in the selection; clicks on the row with this id never
     * reach updateItem.
     */
    private int mProductId;
    private List<MarketingList.ProductListBean> mSelectLists = new ArrayList<>();
    private List<MarketingList.ProductListBean> mLists;

    public JySelectCourseAdapter(Context context, @Nullable List<MarketingList.ProductListBean> data, int productId) {
        super(R.layout.item_jy_select_course, data);
        mProductId = productId;
        mContext = context;
        mLists = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MarketingList.ProductListBean item) {
        if (null != item) {
            ImageView iv_cb = helper.getView(R.id.ijsc_cb);
            ImageView product_pic_iv = helper.getView(R.id.ijsc_product_iv);

            // The picture URL is stored as a view tag, so rebinding a row that already shows this
            // URL skips starting a new load; the tag is set before loading so the next bind
            // compares against it.
            if (!AppHelper.isImageTagEqual(product_pic_iv, item.productPic)) {
                product_pic_iv.setTag(R.id.img_tag_id, item.productPic);
                ImageLoader2.getInstance().loadRoundImage(mContext, item.productPic, product_pic_iv, R.drawable.course_default, R.drawable.course_default, 6);
            }

            helper.setText(R.id.ijsc_product_name_tv, item.productName);
            helper.setText(R.id.ijsc_product_price_tv, "¥" + PriceFormatUtils.formatDouble(item.price));

            // 设置选中
            iv_cb.setSelected(OrderProductAssist.isSelect(item));

            // The row and the check-box area (below) carry identical click logic, so a tap
            // anywhere on the row behaves the same.
            helper.setOnClickListener(R.id.ijsc_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mProductId == item.id) {
                        dev.utils.app.toast.ToastUtils.showShort(contextFrom(JySelectCourseAdapter.this), "该课程不能取消");
                    } else {
                        // The position is read at click time rather than at bind time, so it
                        // follows the row if items have moved since binding.
                        updateItem(helper.getAdapterPosition());
                    }
                }
            });
            helper.setOnClickListener(R.id.ijsc_cb_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mProductId == item.id) {
                        dev.utils.app.toast.ToastUtils.showShort(contextFrom(JySelectCourseAdapter.this), "该课程不能取消");
                    } else {
                        updateItem(helper.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Looks the item up by adapter position and toggles it in OrderProductAssist; any exception
     * from the lookup or the toggle is swallowed and leaves the list as it was.
     */
    public void updateItem(int position) {
        try {
            MarketingList.ProductListBean item = getItem(position);
            OrderProductAssist.toggle(item);
            // Redraws every row so each check mark re-reads its state from OrderProductAssist.
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Gives the anonymous click listeners the context used for the toast.
     */
    static Context contextFrom(JySelectCourseAdapter adapter) {
        return adapter.mContext;
    }
}
