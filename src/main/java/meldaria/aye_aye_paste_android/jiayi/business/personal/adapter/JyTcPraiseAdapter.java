/*
 * Shows the users who liked a training-camp comment, one row each with an avatar and a nickname.
 * Any exception while binding a row is printed and the row is left as it was.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.app.Activity;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyTcPraiseActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampPraiseList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JyTcPraiseAdapter extends BaseQuickAdapter<TrainingCampPraiseList.TrainingCampPraiseListBean, BaseViewHolder> {

    private Activity mActivity;
    private List<TrainingCampPraiseList.TrainingCampPraiseListBean> mData;

    /**
     * 点赞用户列表
     *
     * @param activity   所在activity
     * @param data       items数据源
     */
    public JyTcPraiseAdapter(JyTcPraiseActivity activity, List<TrainingCampPraiseList.TrainingCampPraiseListBean> data) {
        // The activity and the list are kept in fields, but binding reads only the item and the
        // inherited context.
        super(R.layout.item_all_praise, data);
        mActivity = activity;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrainingCampPraiseList.TrainingCampPraiseListBean item) {
        try {
            // The default portrait is used both while loading and when the avatar fails to load.
            ImageLoader2.getInstance().loadImage(mContext, item.userPic, (ImageView) helper.getView(R.id.iv_header), R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
            helper.setText(R.id.tv_name, item.nickName);//设置昵称
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
