/*
 * Shows each point change as three texts: its remark, its change time formatted by
 * AppHelper.DateUtils2.formatFullDateTime, and a signed amount from getChangeValue.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.content.Context;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.IntegralDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class JyIntegralDetailAdapter extends BaseQuickAdapter<IntegralDetail.UserPointListBean, BaseViewHolder> {

    private Context mContext;

    public JyIntegralDetailAdapter(Context context, @Nullable List<IntegralDetail.UserPointListBean> data) {
        super(R.layout.item_jy_integral_detail, data);
        this.mContext=context;
    }

    /**
     * Only positive values get a plus sign: 5 gives "+5", 0 gives "0", and -3 gives "-3".
     */
    private String getChangeValue(int value){
        String changeValue;
        if (value>0){
            changeValue="+"+value;
        }else{
            changeValue=value+"";
        }
        return changeValue;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final IntegralDetail.UserPointListBean item) {
        if (item!=null){
            try{
                helper.setText(R.id.ijid_integral_source_tv,item.remarks);
                helper.setText(R.id.ijid_time_tv, AppHelper.DateUtils2.formatFullDateTime(item.changeTime));
                helper.setText(R.id.ijid_count_tv,getChangeValue(item.changeValue));
            }catch (Exception e){
                // An exception while setting the three texts is printed, and the texts after it
                // are left unset.
                e.printStackTrace();
            }
        }
    }
}
