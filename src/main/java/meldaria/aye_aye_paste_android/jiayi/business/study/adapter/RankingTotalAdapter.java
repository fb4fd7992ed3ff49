/*
 * Adapts the total listening ranking into ranking_weekly rows. getItemCount reports one more row
 * than there are entries and caps the count at 101. convert treats the layout position as the
 * rank: positions 1 to 3 get medal images, and other positions show their number. A like button
 * sends a praise through the shared RankingWeekPresenter and updates the row at once.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.RankingTotalBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.mvp.RankingWeekPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RankingTotalAdapter extends BaseQuickAdapter<RankingTotalBean.ListenRankListBean, BaseViewHolder> {

    private Activity                  mContext;
    private RankingWeekPresenter      mPresenter;
    private List<RankingTotalBean.ListenRankListBean> listBeanList = new ArrayList<>();

    public RankingTotalAdapter(Activity context, @Nullable List<RankingTotalBean.ListenRankListBean> data, RankingWeekPresenter presenter) {
        super(R.layout.ranking_weekly, data);
        mContext = context;
        mPresenter = presenter;
        // Replaces the empty initial list with the list given to the constructor, which
        // getItemCount then measures.
        listBeanList =data;
    }

    @Override
    public int getItemCount() {
        // The count is one more than the entries, capped at 101. 0 entries give 1, 40 give 41, and
        // 150 give 101.
        if (listBeanList.size()!=0){
            if (listBeanList.size()>101){
                return  101;
            }else {
                return listBeanList.size()+1;
            }
        }else {
            return  1;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RankingTotalBean.ListenRankListBean item) {
        // The layout position is used directly as the displayed rank.
        int i = helper.getLayoutPosition();
        if (i == 1) {
            helper.setVisible(R.id.position_imageView, true);
            helper.setGone(R.id.position_textView, false);
            ((ImageView) helper.getView(R.id.position_imageView)).setBackgroundResource(R.drawable.gold);
        } else if (i == 2) {
            helper.setVisible(R.id.position_imageView, true);
            helper.setGone(R.id.position_textView, false);
            ((ImageView) helper.getView(R.id.position_imageView)).setBackgroundResource(R.drawable.silver);
        } else if (i == 3) {
            helper.setVisible(R.id.position_imageView, true);
            helper.setGone(R.id.position_textView, false);
            ((ImageView) helper.getView(R.id.position_imageView)).setBackgroundResource(R.drawable.copper);

        } else {
            // Rows are recycled, so each branch sets the image and the text visibility both ways.
            helper.setGone(R.id.position_imageView, false);
            helper.setVisible(R.id.position_textView, true);
            helper.setText(R.id.position_textView, i + "");
        }

        helper.setText(R.id.titleTextView, item.nickName);
        int listenTimeCount = item.totalTime;
        // totalTime is split into whole hours and leftover minutes. 3725 gives 1 hour, then (3725
        // - 3600) / 60 = 2 minutes; any remaining seconds are dropped.
        int listenHour = listenTimeCount / 3600;
        int listenMin = (listenTimeCount - listenHour * 3600) / 60;
        helper.setText(R.id.timeTextView, listenHour + "小时" + listenMin + "分");
        helper.setText(R.id.praiseTextView, item.praiseNum + "");
        // isPraise == 1 shows the liked icon and removes any click listener left by an earlier
        // bind.
        if (item.isPraise == 1) {
            helper.setBackgroundRes(R.id.myImageView, R.drawable.learn_zan_rel);
            helper.setOnClickListener(R.id.myImageView, null);
        } else {
            helper.setBackgroundRes(R.id.myImageView, R.drawable.learn_zan_nor);
            // A click switches the icon, sends the praise with the user id and entry id, and
            // removes the listener so one row can send it only once per bind. The count shown
            // becomes praiseNum + 1 without changing the item.
            helper.setOnClickListener(R.id.myImageView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.setBackgroundRes(R.id.myImageView, R.drawable.learn_zan_rel);
                    mPresenter.getRankingTotalPrais(item.userId, item.id);
                    helper.setOnClickListener(R.id.myImageView, null);
                    helper.setText(R.id.praiseTextView, item.praiseNum + 1 + "");
                }
            });
        }
    }
}
