/*
 * Draws a sign-in strip in which each row's position stands for a day, with position 0 as day 1.
 * mNowSignDay, set in the constructor or in setSignInfo, marks days before it as signed, with a
 * filled oval and white text, and the rest as unsigned, with a gift drawable at position 6. A
 * value of 7 switches every day to the signed look. The row whose day equals mNowSignDay hides its
 * connector and shows the top icon, and each row except position 6 shows the right line.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserIntegralInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JyMySignInAdapter extends BaseQuickAdapter<UserIntegralInfo.UserPointInfoBean, BaseViewHolder> {


    /**
     * Number of days signed so far. It drives the signed or unsigned look and picks which row
     * shows the top icon.
     */
    private int mNowSignDay;
    private int mAwardInfo;
    private Context mContext;


    public JyMySignInAdapter(Context context,int nowSignDay, int awardInfo, List<UserIntegralInfo.UserPointInfoBean> data) {
        super(R.layout.item_jy_my_sign_in, data);
        this.mContext = context;
        this.mNowSignDay = nowSignDay;
        this.mAwardInfo = awardInfo;
    }

    /**
     * true gives the signed oval and false the unsigned gray one.
     */
    private Drawable getBackground(boolean flag) {
        if (flag){
            return mContext.getResources().getDrawable(R.drawable.jy_oval_4cd9b6);
        }else {
            return mContext.getResources().getDrawable(R.drawable.jy_oval_ec);
        }
    }

    /**
     * White text for signed days and light gray for unsigned ones, matching getBackground.
     */
    private int getTextColor(boolean flag) {
        if (flag){
            return mContext.getResources().getColor(R.color.white);
        }else {
            return mContext.getResources().getColor(R.color.c_d7d7d7);
        }
    }

    /**
     * Replaces both values and rebinds every row, because each row's look depends on mNowSignDay.
     */
    public void setSignInfo(int nowSignDay, int awardInfo) {
        this.mNowSignDay = nowSignDay;
        this.mAwardInfo = awardInfo;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserIntegralInfo.UserPointInfoBean item) {
        TextView integralTv = (TextView) helper.getView(R.id.imsi_integral_tv);
        TextView siLineTv = (TextView) helper.getView(R.id.imsi_si_line_tv);

        /*
         * NowSignDay == 7 时， 背景和文字颜色都是已签状态
         * */
        if (mNowSignDay == 7) {
            // When all seven days are signed, positions 0 to 5 show +2 on the signed oval and
            // position 6 shows gift_rel. All of them get white text.
            if (helper.getAdapterPosition() != 6) {
                integralTv.setBackground(getBackground(true));
                integralTv.setText("+2");
            } else {
                integralTv.setBackground(mContext.getResources().getDrawable(R.drawable.gift_rel));
            }
            integralTv.setTextColor(getTextColor(true));



        } else {
            /*
             * adapter 的 position 是 >= nowSignDay
             * */
            if (helper.getAdapterPosition() >= mNowSignDay) {
                // Unsigned days: for example, mNowSignDay 3 makes positions 3 to 6 unsigned, and
                // position 6 gets my_gift instead of the gray oval.
                if (helper.getAdapterPosition() != 6) {
                    integralTv.setBackground(getBackground(false));
                } else {
                    integralTv.setBackground(mContext.getResources().getDrawable(R.drawable.my_gift));
                }
                integralTv.setTextColor(getTextColor(false));
            }
            /*
             * adapter 的 position 是 < nowSignDay
             * */
            else {
                // Signed days, for example positions 0 to 2 when mNowSignDay is 3.
                integralTv.setBackground(getBackground(true));
                integralTv.setTextColor(getTextColor(true));
            }

            // In this branch every day, including the gift day, shows the +2 text.
            integralTv.setText("+2");
        }

        //设置si line 的显示情况
        if ((helper.getAdapterPosition() + 1) == mNowSignDay) {
            // Today's row, for example position 2 when mNowSignDay is 3, hides its si line and
            // shows the top icon. mNowSignDay 0 matches no row.
            siLineTv.setVisibility(View.GONE);
            //设置顶部图标的显示
            helper.setGone(R.id.imsi_si_top_iv, true);
        } else {
            siLineTv.setVisibility(View.VISIBLE);
            helper.setGone(R.id.imsi_si_top_iv, false);
        }

        //设置右边的线显示情况
        if (helper.getAdapterPosition() != 6) {
            // The right line is removed from layout only at position 6, which is day 7.
            helper.setGone(R.id.imsi_right_line_tv, true);
        } else {
            helper.setGone(R.id.imsi_right_line_tv, false);
        }

        //设置天数
        helper.setText(R.id.imsi_si_days_tv, (helper.getAdapterPosition() + 1) + "天");


    }
}
