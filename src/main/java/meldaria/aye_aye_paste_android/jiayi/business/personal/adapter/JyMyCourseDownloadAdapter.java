/*
 * Binds each downloaded course to a list row showing its cover, name, lecturer, cached lesson
 * count and a type label. An edit flag, switched through setEdit, decides whether the checkbox
 * icon shows on every row, and each row's icon follows that item's isChecked.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCourseDownload;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * 我的课程下载
 */

public class JyMyCourseDownloadAdapter extends BaseQuickAdapter<MyCourseDownload, BaseViewHolder> {
    /**
     * Edit mode. convert reads it for each row, so a change shows only after the rows are bound
     * again.
     */
    private boolean isEdit;

    public JyMyCourseDownloadAdapter(@Nullable List<MyCourseDownload> data) {
        super(R.layout.item_my_course_download, data);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinds all rows so the delete icons appear or vanish together rather than only on rows
        // that are scrolled into view later.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseDownload item) {
        int position = helper.getAdapterPosition();
        helper.setGone(R.id.iv_delete,isEdit);
        // The divider shows on every row but the last. For example, with 4 items, position 3 hides
        // it.
        helper.setGone(R.id.view_divider, position!=getItemCount()-1);
        // The checked or empty drawable is set even while the icon is hidden, so it is already
        // correct when edit mode turns on.
        helper.setImageResource(R.id.iv_delete,item.isChecked?R.drawable.my_homework_right:R.drawable.my_homework_empty);
        ImageView coverIv = (ImageView) helper.getView(R.id.iv_course_cover);
        ImageLoader.with(mContext,item.coursePic,R.drawable.jiayi_default,R.drawable.jiayi_default,coverIv,R.dimen.x5);
        helper.setText(R.id.tv_course_name,item.courseName);
        helper.setText(R.id.tv_lecturer,item.lecturerName);
        helper.setText(R.id.tv_download_count,"已缓存"+item.downCount+"节课");
        //课程类型：1--音频 2--视频 3--线下
        int courseType = item.courseType;
        // Type codes outside 1 to 3 set an empty label, so a recycled row does not keep the
        // previous course's type text.
        if(courseType == 1){
            helper.setText(R.id.tv_course_type,"音频课程");
        }else if(courseType == 2){
            helper.setText(R.id.tv_course_type,"视频课程");
        }else if(courseType == 3){
            helper.setText(R.id.tv_course_type,"线下课程");
        }else {
            helper.setText(R.id.tv_course_type,"");
        }

    }


}
