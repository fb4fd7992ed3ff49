/*
 * Binds notification messages. The read state sets the text colours and the red dot. The message
 * type picks either a remote avatar or a fixed system portrait. The time appears either as
 * formatted relative text or as year-month-day. Tapping a row greys it at once; enterNextPage then
 * reports the message id through the optional ReadInformCallBack and opens the screen selected by
 * the type, so setReadInformCallBack must be called before taps for reports to reach the host.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.app.Activity;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.InformList;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import dev.utils.common.DateUtils;

import java.util.Date;
import java.util.List;

public class JyInformAdapter extends BaseQuickAdapter<InformList.MessageNotificationListBean, BaseViewHolder> {

    private Activity mActivity;

    /**
     * Null until setReadInformCallBack is called, and while null readInform does nothing.
     */
    ReadInformCallBack mReadInformCallBack;

    public interface ReadInformCallBack{
        void onRead(int messageId);
    }

    public JyInformAdapter(Activity activity, @Nullable List<InformList.MessageNotificationListBean> data) {
        super(R.layout.item_jy_inform, data);
        this.mActivity=activity;
    }

    /**
     * Reports the read first, so the report happens even when mActivity is null and no screen
     * opens. The checks are separate ifs, but each type matches at most one of them; unlisted
     * types such as 0, 8 or 9 only report the read. typeData is the item's typeDataId and classId
     * is its typeDataSecondId.
     */
    private void enterNextPage(int type,int typeData,int classId,int messageId){
        readInform(messageId);
        if (mActivity==null){
            return;
        }
        // Types 1, 2 and 11 all open the message detail with -1 and typeData.
        if (type==1){
            JiaYiIntentUtils.leaveMessageDetail(mActivity,-1,typeData);
        }
        if (type==2||type==11){
            JiaYiIntentUtils.leaveMessageDetail(mActivity,-1,typeData);
        }
        if (type==3){
            JiaYiIntentUtils.enterIntoJyHomeWorkDetail(mActivity,typeData);
        }
        // Type 4 posts XUEXI and closes this screen instead of opening a new one.
        if (type==4){
            EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.XUEXI));
            mActivity.finish();
        }
        if (type==5){
            JiaYiIntentUtils.enterIntoMyCoupon(mActivity);
        }
        // Types 6, 7 and 12 all open the reply editor with classId and typeData.
        if (type==6){
            ActivityNavigator.openMessageEditorReply(mActivity,classId ,typeData);
        }
        if (type==7||type==12){
            ActivityNavigator.openMessageEditorReply(mActivity,classId ,typeData);
        }
        if (type==10){
            JiaYiIntentUtils.choicenessWorkDetail(mActivity,classId,typeData);
        }
        if (type==13){
            JiaYiIntentUtils.enterIntoMyLearningCard(mActivity);
        }
        if (type==14){
            JiaYiIntentUtils.enterIntoIntegralDetail(mActivity);
        }
        if (type==15){
            JiaYiIntentUtils.enterIntoJyEntranceTicket(mActivity,classId,typeData);
        }
    }

    /**
     * True when the formatted text contains 天; convert then shows that text as it is instead of a
     * plain date.
     */
    private boolean isLately(String time){
        if (AppHelper.DateUtils2.formatFullDateTime(time).contains("天")){
            return true;
        }
        return false;
    }

    private void readInform(int messageId){
        if (mReadInformCallBack!=null){
            mReadInformCallBack.onRead(messageId);
        }
    }

    public void setReadInformCallBack(ReadInformCallBack readInformCallBack){
        this.mReadInformCallBack=readInformCallBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InformList.MessageNotificationListBean item) {
        if (item!=null){
            try{
                // Read rows are greyed and their red dot made invisible while keeping its space;
                // unread rows get darker content text and a visible dot. Both branches set every
                // colour because rows are recycled.
                if (item.isRead==1){
                    helper.setTextColor(R.id.iji_title,mActivity.getResources().getColor(R.color.c_999999));
                    helper.setTextColor(R.id.iji_content,mActivity.getResources().getColor(R.color.c_999999));
                    helper.setVisible(R.id.iji_red_dot_iv,false);
                }else{
                    // Among unread rows, types 0, 4 and 5 get the darkest title colour and all
                    // other types a lighter one.
                    if (item.type==0||item.type==5||item.type==4){
                        helper.setTextColor(R.id.iji_title,mContext.getResources().getColor(R.color.c_333333));
                    }else{
                        helper.setTextColor(R.id.iji_title,mContext.getResources().getColor(R.color.c_666666));
                    }
                    helper.setTextColor(R.id.iji_content,mActivity.getResources().getColor(R.color.c_333333));
                    helper.setGone(R.id.iji_red_dot_iv,true);
                }
                CircularImageView circularImageView= helper.getView(R.id.iji_civ);
                // Types 1, 2, 3, 6, 7 and 8 load the sender's picture with me_avatar as
                // placeholder and error image; any other type shows the system portrait.
                if (item.type==1|(item.type==2)|item.type==3|item.type==6|item.type==7|item.type==8){
                    ImageLoader2.getInstance().displayImage(mContext,item.userPic, circularImageView, R.drawable.me_avatar,R.drawable.me_avatar,null );
                }else{
                    circularImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.my_head_portrait_system));
                }
                if (isLately(item.addTime)){
                    helper.setText(R.id.iji_time, AppHelper.DateUtils2.formatFullDateTime(item.addTime));
                }else{
                    // Other times are parsed as yyyy-MM-dd HH:mm:ss and rebuilt from year, month
                    // and day joined with hyphens.
                    Date date= DateUtils.parseDate(item.addTime,"yyyy-MM-dd HH:mm:ss");
                    helper.setText(R.id.iji_time,DateUtils.getYear(date)+"-"+DateUtils.getMonth(date)+"-"+DateUtils.getDay(date));
                }
                helper.setText(R.id.iji_title, item.messageTitle);
                helper.setText(R.id.iji_content, item.messageContent);
                helper.setOnClickListener(R.id.iji_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the views change here; item.isRead stays as it was, so a later
                        // rebind draws the row from the data again.
                        helper.setTextColor(R.id.iji_title,mActivity.getResources().getColor(R.color.c_999999));
                        helper.setTextColor(R.id.iji_content,mActivity.getResources().getColor(R.color.c_999999));
                        helper.setGone(R.id.iji_red_dot_iv,false);
                        enterNextPage(item.type,item.typeDataId,item.typeDataSecondId,item.id);
                    }
                });
            }catch (Exception e){
                // Exceptions while binding are printed, and the row keeps whatever was already
                // set.
                e.printStackTrace();
            }
        }
    }
}
