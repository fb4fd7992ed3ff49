/*
 * Lists the user's classes by name and, on tap, opens either a group chat or a class information
 * page. A row's qrNo decides which: after parsing by PriceFormatUtils.toInt, a value above 0 sends
 * the raw qrNo string as the group id to RongImQuickUtils. Otherwise, the class name, studentId,
 * qrCode, weixinId and description go to the class info screen.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.AssociationListInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class JyMyAssociationAdapter extends BaseQuickAdapter<AssociationListInfoBean.UserClassesListBean, BaseViewHolder> {

    private Activity mActivity;

    public JyMyAssociationAdapter(Activity activity, @Nullable List<AssociationListInfoBean.UserClassesListBean> data) {
        super(R.layout.item_jy_my_association, data);
        this.mActivity=activity;
    }

    /**
     * A groupId that TextUtils.isEmpty reports as empty or null opens nothing.
     */
    private void startGroupChat(String groupId,String groupName){
        if (!TextUtils.isEmpty(groupId)){
            RongImQuickUtils.startGroupChat(mActivity,groupId,groupName);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AssociationListInfoBean.UserClassesListBean item) {
        if (item!=null){
            CircularImageView circularImageView=helper.getView(R.id.ijma_civ);
            // The URL passed is the literal "" rather than an item field, and qr_code_logo is
            // given as both placeholder and error drawable for every row.
            ImageLoader2.getInstance().displayImage(mActivity,"", circularImageView, R.drawable.qr_code_logo,R.drawable.qr_code_logo,null );
            helper.setText(R.id.ijma_class_name_tv,item.classesName);
            helper.setOnClickListener(R.id.ijma_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The parsed number is only compared; the unparsed qrNo string is what becomes
                    // the group id.
                    if ((PriceFormatUtils.toInt(item.qrNo))>0){
                        startGroupChat(item.qrNo,item.classesName);
                    }else{
                        JiaYiIntentUtils.enterIntoJyClassInfoActivity(mActivity,item.classesName,item.studentId,item.qrCode,item.weixinId,item.description);
                    }
                }
            });
        }
    }
}
