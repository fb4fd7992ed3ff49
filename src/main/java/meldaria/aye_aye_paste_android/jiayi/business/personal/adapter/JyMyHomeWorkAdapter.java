/*
 * Fills a homework list row from one homework entry and routes taps by its status. Status 1 or 2
 * shows a bordered text tag, 3 shows the numeric score, and 4 to 7 show a grade image. Each branch
 * hides the widgets that the other branches use. Course and section names go through
 * AppHelper.truncateWithSuffix with a limit of 14 and a "..." suffix. The add time is shown as a
 * full date-time. A tap on the card opens a screen through the activity given to the constructor.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.HomeWorkList;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class JyMyHomeWorkAdapter extends BaseQuickAdapter<HomeWorkList.ListBean, BaseViewHolder> {

    /**
     * Activity used to start the screens opened from a row tap. The inherited mContext is used
     * only for resources.
     */
    private Activity mActivity;

    public JyMyHomeWorkAdapter(Activity activity,@Nullable List<HomeWorkList.ListBean> data) {
        super(R.layout.item_jy_home_wrok, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeWorkList.ListBean item) {
        // A null entry skips all binding, so the row keeps what it showed before and gets no new
        // listener.
        if (null != item) {
            TextView rightTv = (TextView) helper.getView(R.id.ijhw_right_tv);
            ImageView scoreLevelIv = (ImageView) helper.getView(R.id.ijhw_score_level_iv);
            /*
             * 作业状态：1 草稿 2 评分中 3 已评分 4 优秀 5 良好 6 通过 7重做
             */
            //草稿
            if (item.status == 1) {
                // Draft: the tag gets a gray border and dark text, and the score block and grade
                // image are removed from layout.
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setBackground(mContext.getResources().getDrawable(R.drawable.jy_gray_rim));
                rightTv.setTextColor(mContext.getResources().getColor(R.color.c_333333));
                rightTv.setText("草稿");
                helper.setGone(R.id.ijhw_score_level_iv,false);
                helper.setGone(R.id.ijhw_score_ll,false);
            }
            //评分中
            if (item.status == 2) {
                // Grading: the same tag view is restyled with a red border and red text, and the
                // other two widgets are removed.
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setBackground(mContext.getResources().getDrawable(R.drawable.jy_red_rim));
                rightTv.setTextColor(mContext.getResources().getColor(R.color.c_fd7076));
                rightTv.setText("评分中");
                helper.setGone(R.id.ijhw_score_level_iv,false);
                helper.setGone(R.id.ijhw_score_ll,false);

            }
            //已评分
            if (item.status == 3) {
                // Scored: only the score block is visible. The tag and grade image are removed
                // from layout.
                helper.setVisible(R.id.ijhw_score_ll, true);

                // The score text is passed through PriceFormatUtils.subZeroAndDot before it is
                // shown.
                helper.setText(R.id.ijhw_score_tv, PriceFormatUtils.subZeroAndDot(item.showScore));
                helper.setGone(R.id.ijhw_right_tv, false);
                helper.setGone(R.id.ijhw_score_level_iv, false);
            }
            //优秀
            if (item.status == 4) {
                // Statuses 4 to 7 all follow one pattern. The grade image becomes visible with a
                // status-specific drawable as its background, while the tag and score block are
                // removed.
                scoreLevelIv.setVisibility(View.VISIBLE);
                scoreLevelIv.setBackground(mContext.getResources().getDrawable(R.drawable.course_homework_good));
                helper.setGone(R.id.ijhw_right_tv, false);
                helper.setGone(R.id.ijhw_score_ll, false);
            }
            //良好
            if (item.status == 5) {
                scoreLevelIv.setVisibility(View.VISIBLE);
                scoreLevelIv.setBackground(mContext.getResources().getDrawable(R.drawable.course_homework_well));
                helper.setGone(R.id.ijhw_right_tv, false);
                helper.setGone(R.id.ijhw_score_ll, false);
            }
            //通过
            if (item.status == 6) {
                scoreLevelIv.setVisibility(View.VISIBLE);
                scoreLevelIv.setBackground(mContext.getResources().getDrawable(R.drawable.course_homework_pass));
                helper.setGone(R.id.ijhw_right_tv, false);
                helper.setGone(R.id.ijhw_score_ll, false);
            }
            //重做
            if (item.status == 7) {
                scoreLevelIv.setVisibility(View.VISIBLE);
                scoreLevelIv.setBackground(mContext.getResources().getDrawable(R.drawable.course_homework_again));
                helper.setGone(R.id.ijhw_right_tv, false);
                helper.setGone(R.id.ijhw_score_ll, false);

            }
            // Both names use the same truncation, with limit 14 and a "..." suffix.
            helper.setText(R.id.ijhw_course_name,AppHelper.truncateWithSuffix(item.courseName, 14,"..."));
            helper.setText(R.id.ijhw_section_name,AppHelper.truncateWithSuffix(item.catalogueName, 14,"..."));
            String date = AppHelper.DateUtils2.formatFullDateTime(item.addTime);
            helper.setText(R.id.ijhw_time_tv, date);

            // The listener is replaced on every bind and captures this item, so a recycled card
            // opens the entry it now shows.
            helper.setOnClickListener(R.id.ijhw_home_work_cv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A draft goes to JiaYiIntentUtils.chapterWork with the course name, section
                    // name, catalogue id, product type and product id. Any other status goes to
                    // enterIntoJyHomeWorkDetail with only courseCatalogueId.
                    if (item.status == 1) {
                        JiaYiIntentUtils.chapterWork(mActivity, item.courseName,item.catalogueName,item.courseCatalogueId,item.productType,item.productId);
                    } else {
                        JiaYiIntentUtils.enterIntoJyHomeWorkDetail(mActivity, item.courseCatalogueId);
                    }


                }
            });
        }
    }
}
