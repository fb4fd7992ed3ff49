/*
 * Lists the chapters listened to today in study_sections_item rows. convert shows a summary block
 * only on the first row, fills chapter, lecturer, progress and duration, and sets a row click that
 * builds an Intent whose target screen and extras depend on courseType, then starts it through
 * JiaYiIntentUtils.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.CourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.VideoCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.TodayStudyBean;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class StudySectionsAdapter extends BaseQuickAdapter<TodayStudyBean.LastToDayInfoBean.ListenRecordListBean, BaseViewHolder> {
    private Activity mActivity;

    public StudySectionsAdapter(Activity activity, @Nullable List<TodayStudyBean.LastToDayInfoBean.ListenRecordListBean> data) {
        super(R.layout.study_sections_item, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TodayStudyBean.LastToDayInfoBean.ListenRecordListBean item) {
        // Only layout position 0 shows the totalLinearLayout block; other rows set it GONE so it
        // takes no space, and this else branch also resets rows recycled from position 0.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.totalLinearLayout, true);
        } else {
            helper.setGone(R.id.totalLinearLayout, false);
        }
        helper.setText(R.id.titleTextView, item.catalogueName);//技巧
        helper.setText(R.id.teacherTextView, item.lecturerName);
        helper.setText(R.id.completeTextView, item.catalogueListenProgress);//完成70%
        // Integer division truncates: playTime 4830 gives 80, and anything under 60 shows 0.
        helper.setText(R.id.timeTextView, "时长" + String.valueOf(item.playTime / 60) + "分钟");//时长80分钟

        // 跳转课程
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every target gets productId -1 and courseId; audio and video also get
                // courseCatalogueId, video adds type 1, and types other than 1, 2 or 3 fall back
                // to CourseDetailActivity.
                Intent intent = new Intent();
                intent.putExtra("productId", -1);
                intent.putExtra("courseId", item.courseId);
                if (item.courseType == 1) {// 音频
                    intent.putExtra("courseCatalogueId", item.courseCatalogueId);
                    intent.setClass(mActivity, ChapterDetailActivity.class);
                } else if (item.courseType == 2) {// 视频
                    // Releases every Jzvd player before the video detail screen opens, so no
                    // player from the current screen is left running.
                    Jzvd.releaseAllVideos();
                    intent.putExtra("courseCatalogueId", item.courseCatalogueId);
                    intent.putExtra("type", 1);
                    intent.setClass(mActivity, VideoCourseDetailActivity.class);
                } else if (item.courseType == 3) {// 线下课程
                    intent.setClass(mActivity, JyCourseDetailActivity.class);
                } else {
                    intent.setClass(mActivity, CourseDetailActivity.class);
                }
                JiaYiIntentUtils.startActivity(mActivity, intent);
            }
        });
    }
}
