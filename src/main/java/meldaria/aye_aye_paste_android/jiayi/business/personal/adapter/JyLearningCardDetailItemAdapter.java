/*
 * Binds a user's learning-card records: the product name, a signed quantity, the creation time
 * exactly as received, and a status label taken from the record type. Tapping a row opens the
 * detail page for that record's id.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.app.Activity;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.LearningCardDetailBean;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import dev.utils.common.DevStringUtils;

import java.util.List;

public class JyLearningCardDetailItemAdapter extends BaseQuickAdapter<LearningCardDetailBean.UserLearningCardList, BaseViewHolder> {

    private Activity mActivity;

    public JyLearningCardDetailItemAdapter(Activity activity, @Nullable List<LearningCardDetailBean.UserLearningCardList> lList) {
        super(R.layout.item_jy_learning_card_detail, lList);
        this.mActivity=activity;
    }

    /**
     * Zero and positive counts get a plus sign: 3 gives "+3", 0 gives "+0", and -2 gives "-2".
     */
    private String getCount(int val){
        if (val<0){
            return String.valueOf(val);
        }
        return "+"+val;
    }

    /**
     * Maps 10, 11, 12, 20 and 21 to their Chinese labels; any other type gives an empty string, so
     * the status view shows nothing.
     */
    private String getStatus(int type){
        String status="";
        if (type==10){
            status="购买";
        }
        if (type==11){
            status="领取";
        }
        if (type==12){
            status="退回";
        }
        if (type==20){
            status="赠送";
        }
        if (type==21){
            status="已使用";
        }
        return status;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LearningCardDetailBean.UserLearningCardList item) {
        // Nothing here catches exceptions, so any exception thrown while binding propagates out of
        // convert.
        if (item!=null){
            helper.setText(R.id.ijlcd_course_name_tv,DevStringUtils.toCheckValue(item.productName));
            helper.setText(R.id.ijlcd_count_tv,getCount(item.giftNum));
            helper.setText(R.id.ijlcd_time_tv,item.gmtCreate);
            helper.setText(R.id.ijlcd_status_tv,getStatus(item.type));
            // The listener is set on every bind and captures this item, so a recycled row opens
            // the record it currently shows.
            helper.setOnClickListener(R.id.ijlcd_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JiaYiIntentUtils.enterIntoJyLcDetail(mActivity,item.id);
                }
            });
        }
    }
}
