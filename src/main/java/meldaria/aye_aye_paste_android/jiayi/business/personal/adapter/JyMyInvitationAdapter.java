/*
 * Binds each invitation entry to a row that shows the product image, product name and lecturer.
 * Tapping the row opens the invitation detail for that product. The activity given to the
 * constructor starts that screen, which receives the product name and the qrcode string.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.InvitationList;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class JyMyInvitationAdapter extends BaseQuickAdapter<InvitationList.InvitationListBean, BaseViewHolder> {

    /**
     * Activity passed to JiaYiIntentUtils when a row is tapped. Image loading uses the inherited
     * mContext.
     */
    private Activity mActivity;

    public JyMyInvitationAdapter(Activity activity,@Nullable List<InvitationList.InvitationListBean> data) {
        super(R.layout.item_jy_my_invitation, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InvitationList.InvitationListBean item) {
        // Null entries skip binding entirely, so no image load or click listener is set for that
        // row.
        if (null != item) {
            // course_default is passed for both drawable arguments, together with the number 6, to
            // ImageLoader2.
            ImageLoader2.getInstance().loadImage(mContext,item.productPic,(ImageView) helper.getView(R.id.ijmi_course_iv),R.drawable.course_default,R.drawable.course_default,6);
            helper.setText(R.id.ijmi_course_name_tv,item.productName);
            helper.setText(R.id.ijmi_lecturer_name_tv,item.lecturerName);
            // Set on every bind and capturing this item, so a reused row opens the entry it
            // currently shows.
            helper.setOnClickListener(R.id.ijmi_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JiaYiIntentUtils.enterIntoMyInvitationDetail(mActivity,item.productName,item.qrcode);
                }
            });
        }
    }
}
