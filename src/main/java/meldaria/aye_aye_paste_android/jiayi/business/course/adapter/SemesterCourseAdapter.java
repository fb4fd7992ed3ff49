/*
 * Binds each term course entry to `rv_item_semester_course`, filling name, lecturer, latest
 * chapter text, a type label and the cover image, and it registers no click handling of its own.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.SemesterCourse;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class SemesterCourseAdapter extends BaseQuickAdapter<SemesterCourse.CourseDetailBean.TermCourseListBean, BaseViewHolder> {

    /**
     * The list may be null, and each item uses the same layout.
     */
    public SemesterCourseAdapter(@Nullable List<SemesterCourse.CourseDetailBean.TermCourseListBean> data) {
        super(R.layout.rv_item_semester_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SemesterCourse.CourseDetailBean.TermCourseListBean item) {
        helper.setText(R.id.tv_course_name, item.courseName);
        helper.setText(R.id.tv_lecturer_name, item.lecturerName);
        helper.setText(R.id.tv_update_chapter, item.updateCatalogue);
        //判断课程类型
        if (item.courseType == 1 ) {
            helper.setText(R.id.tv_course_type, "音频课程");
        } else if (item.courseType == 2) {
            helper.setText(R.id.tv_course_type, "视频课程");
        } else if (item.courseType == 3) {
            helper.setText(R.id.tv_course_type, "线下课程");
        } else {
            helper.setText(R.id.tv_course_type, "");
        }
        // `jiayi_default` is passed as both fallback drawables, so a missing `coursePic` still
        // leaves a default image instead of the previous row's cover.
        ImageLoader.with(mContext, item.coursePic, R.drawable.jiayi_default, R.drawable.jiayi_default
                , (ImageView) helper.getView(R.id.iv_course_cover), R.dimen.x5);
    }
}
