/*
 * Adapts the weekly listening ranking into ranking_weekly rows. getItemCount reports one more row
 * than there are entries, capped at 21. convert takes the rank from the layout position: gold,
 * silver and copper images for positions 1 to 3, and the number as text elsewhere. Each row shows
 * a nickname, the listening time as hours and minutes, and a like count. A like tap sends a praise
 * through the presenter and updates the row.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.study.activity.RankingActivity;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.RankingWeekBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.mvp.RankingWeekPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 *  周排行Adapter
 */
public class RankingWeekAdapter  extends BaseQuickAdapter<RankingWeekBean.WeekRankListBean, BaseViewHolder> {

    private Activity mActivity;
    private RankingWeekPresenter mPresenter;
    private List<RankingWeekBean.WeekRankListBean> data = new ArrayList<>();

    public RankingWeekAdapter(RankingActivity activity, @Nullable List<RankingWeekBean.WeekRankListBean> data, RankingWeekPresenter presenter) {
        super(R.layout.ranking_weekly, data);
        mActivity = activity;
        mPresenter = presenter;
        // Replaces the empty initial list with the list given to the constructor, which
        // getItemCount then measures.
        this.data =data;
    }

    @Override
    public int getItemCount() {
        // The count is one more than the entries, capped at 21. 0 entries give 1, 10 give 11, and
        // 30 give 21, so at most twenty positions after the first can show a rank.
        if (data.size() != 0) {
            if (data.size() > 21) {
                return 21;
            } else
                return data.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RankingWeekBean.WeekRankListBean item) {
        // The layout position doubles as the rank, so position 1 is treated as first place.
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
            // Recycled rows may still show a medal, so it is hidden here and the number is shown.
            helper.setGone(R.id.position_imageView, false);
            helper.setVisible(R.id.position_textView, true);
            helper.setText(R.id.position_textView, i + "");
        }
        helper.setText(R.id.titleTextView, item.nickName);
        int listenTimeCount = item.longTime;
        // longTime is split into whole hours and leftover minutes. 5400 gives 1 hour, then (5400 -
        // 3600) / 60 = 30 minutes; seconds below a minute are dropped.
        int listenHour = listenTimeCount / 3600;
        int listenMin = (listenTimeCount - listenHour * 3600) / 60;
        helper.setText(R.id.timeTextView, listenHour + "小时" + listenMin + "分");
        helper.setText(R.id.praiseTextView, item.praiseNum + "");
        // An already praised entry shows the liked icon and has its click listener cleared, since
        // a recycled row may carry an old one.
        if (item.isPraise == 1) {
            helper.setBackgroundRes(R.id.myImageView, R.drawable.learn_zan_rel);
            helper.setOnClickListener(R.id.myImageView, null);
        } else {
            helper.setBackgroundRes(R.id.myImageView, R.drawable.learn_zan_nor);
            // A tap sets the liked icon, calls getRankingWeekPrais with the entry's user id and
            // id, removes the listener so it fires once, and shows praiseNum + 1 on screen.
            helper.setOnClickListener(R.id.myImageView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.setBackgroundRes(R.id.myImageView, R.drawable.learn_zan_rel);
                    mPresenter.getRankingWeekPrais(item.userId, item.id);
                    helper.setOnClickListener(R.id.myImageView, null);
                    helper.setText(R.id.praiseTextView, item.praiseNum + 1 + "");
                }
            });
        }
    }
}
