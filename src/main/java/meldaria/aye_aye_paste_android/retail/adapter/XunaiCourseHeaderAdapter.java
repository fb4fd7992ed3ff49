/*
 * Shows course headers, each an image and a name, with BaseQuickAdapter on item_course_header.
 * convert loads imgUrl into the icon through ImageLoader2 with the adapter's mContext and sets the
 * name. It also routes lay_root clicks to onRootClick, which hands the bound item to the callback
 * given at construction.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.XunaiCourseHeaderRspBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * description：标题适配器(带详情click)
 */
public class XunaiCourseHeaderAdapter extends BaseQuickAdapter<XunaiCourseHeaderRspBean, BaseViewHolder> {
    /**
     * Called without a null check, so it must be non-null.
     */
    private DevCallback<XunaiCourseHeaderRspBean> callback;

    public XunaiCourseHeaderAdapter(DevCallback<XunaiCourseHeaderRspBean> callback) {
        super(R.layout.item_course_header);
        this.callback = callback;
    }


    @Override
    protected void convert(BaseViewHolder helper, XunaiCourseHeaderRspBean item) {
        ImageLoader2.getInstance().loadImage(mContext, item.imgUrl, (ImageView) helper.getView(R.id.header_ll_dredge_school_roll_iv), 0);
        helper.setText(R.id.header_ll_dredge_school_roll_tv, item.name)
                .setOnClickListener(R.id.lay_root, view -> onRootClick(item, view));
    }


    /**
     * Forwards only the item bound to the tapped row to the callback.
     */
    private void onRootClick(XunaiCourseHeaderRspBean item, View view) {
        callback.callback(item);
    }

}
