/*
 * Binds a full list of activity cards with the same card layout as ActivityHeaderAdapter, but with
 * no limit on their number. Each card shows the activity image, name and status label, and tapping
 * the image opens the activity's detail screen with the item's id and status.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityFragmentBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class MoreActivityAdapter extends BaseQuickAdapter<ActivityFragmentBean.ActivityInfoListBean, BaseViewHolder> {
    /**
     * Activity used for image loading and for the detail screen; it hides the Context field that
     * BaseQuickAdapter gives its subclasses.
     */
    private Activity mContext;

    public MoreActivityAdapter(Activity context, @Nullable List<ActivityFragmentBean.ActivityInfoListBean> data) {
        super(R.layout.activity_fragment_one, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityFragmentBean.ActivityInfoListBean item) {
        // The raw status number written here is replaced by the label chosen in the try block
        // below.
        helper.setText(R.id.underway, item.status + "");
        helper.setText(R.id.title, item.activityName);
        ImageLoader.with(mContext, item.activityPic, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loading, (ImageView) helper.getView(R.id.BigImageView));
        ImageView myBigImageView = helper.getView(R.id.BigImageView);
        try {
            // Uses the same mapping as ActivityHeaderAdapter: 1 means in progress, 2 means ended
            // and anything else means not started.
            if (item.status == 1) {
                helper.setText(R.id.underway, "进行中");
                helper.setBackgroundRes(R.id.underway, R.drawable.jy_bg_theme_bottom_top);
            } else if (item.status == 2) {
                helper.setText(R.id.underway, "已结束");
                helper.setBackgroundRes(R.id.underway, R.drawable.jy_bg_theme_bottom_top_gray);
            } else {
                helper.setText(R.id.underway, "未开始");
                helper.setBackgroundRes(R.id.underway, R.drawable.jy_bg_theme_bottom_top_red);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the image takes clicks, not the whole card; the listener holds this item, so the id
        // and status are those at bind time.
        myBigImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiaYiIntentUtils.activityDetail(mContext, item.id, item.status);
            }
        });
    }
}
