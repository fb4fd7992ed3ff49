/*
 * Binds each user who liked a comment into a row. The avatar is loaded through ImageLoader2, with
 * the default portrait used both while loading and on error, and the nickname goes into the name
 * text. Any exception thrown during binding is printed and swallowed, so that row is left only
 * partly filled.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.adapter;

import android.app.Activity;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.activity.activity.MorePraiseActivity;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MorePraiseBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Items are MorePraiseBean users; the layout and the list are passed to BaseQuickAdapter.
 */
public class MorePraiseAdapter extends BaseQuickAdapter<MorePraiseBean.CommentPraiseUserListBean, BaseViewHolder> {
    private Activity mActivity;
    private List<MorePraiseBean.CommentPraiseUserListBean> mData;

    /**
     * Keeps the activity and the list, but convert reads neither of them.
     */
    public MorePraiseAdapter(MorePraiseActivity mActivity, List<MorePraiseBean.CommentPraiseUserListBean> data) {
        super(R.layout.item_all_praise, data);
        this.mActivity = mActivity;
        this.mData = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, MorePraiseBean.CommentPraiseUserListBean item) {
        // Fills only the avatar and the name, and leaves the rest of the layout as it is.
        try {
            ///头像
            ImageLoader2.getInstance().display(mContext, item.userPic, (ImageView) helper.getView(R.id.iv_header),
                    R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
            helper.setText(R.id.tv_name, item.nickName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
