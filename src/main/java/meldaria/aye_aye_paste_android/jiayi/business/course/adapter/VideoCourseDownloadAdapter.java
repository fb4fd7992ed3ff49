/*
 * Lists lessons in a download dialog. The lesson open in the host activity is shown in green, and
 * lessons that already have an Aria download task get a download or finished icon before their
 * name. For a lesson with a task, getDownloadAddress picks the URL and DownloadManager returns its
 * DownloadEntity. The course fields from mCourseVoBean are then copied onto the lesson bean, which
 * is written as Gson JSON into the task's extend field and saved. Lessons with no task show no
 * icon.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.VideoCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDownload;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.DownloadManager;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import android.support.annotation.Nullable;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

/**
 * @describe：视频下载选集列表
 */

public class VideoCourseDownloadAdapter extends BaseQuickAdapter<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean, BaseViewHolder> {

    /**
     * One instance is reused for the JSON written on each bind.
     */
    private Gson mGson;
    private VideoCourseDetailActivity mCourseDetailActivity;
    private CourseDownload.DownloadCourseVoBean mCourseVoBean;
    /**
     * Both drawables are built once in the constructor and shared by every row.
     */
    private Drawable mDownloadDrawable;
    private Drawable mFinishDrawable;

    public VideoCourseDownloadAdapter(VideoCourseDetailActivity courseDetailActivity, CourseDownload.DownloadCourseVoBean courseVoBean, @Nullable List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> data) {
        super(R.layout.item_dialog_video_course_download, data);
        mGson = new Gson();
        mCourseDetailActivity = courseDetailActivity;
        mCourseVoBean = courseVoBean;
        mDownloadDrawable = UiUtils.paddingDrawable(R.drawable.video_course_download);
        mFinishDrawable = UiUtils.paddingDrawable(R.drawable.video_course_download_accomplish);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean item) {
        int green = UiUtils.getColor(R.color.c_4cd9b6);
        // Lessons other than the open one get the R.color.white value held here.
        int transparent = UiUtils.getColor(R.color.white);

        helper.setText(R.id.tv_chapter_name, item.catalogueName);
        helper.setTextColor(R.id.tv_chapter_name, mCourseDetailActivity.getCourseCatalogueId() == item.courseCatalogueId ? green : transparent);
        TextView chapterName = helper.getView(R.id.tv_chapter_name);
        // isDownload and getDownloadAddress both query Aria, so each bind of a lesson with a task
        // checks task existence at least twice.
        if (isDownload(item)) {
            String url = getDownloadAddress(item);
            DownloadEntity downloadEntity = DownloadManager.getDownloadEntity(mContext, url);
            // Copies course-level fields onto the list's own bean so the JSON saved below carries
            // them. This runs again on every bind, and nothing is copied when mCourseVoBean is
            // null.
            if (mCourseVoBean != null) {
                item.courseName = mCourseVoBean.courseName;
                item.coursePic = mCourseVoBean.coursePic;
                item.productId = mCourseVoBean.productId;
                item.productType = mCourseVoBean.productType;
            }
            if (downloadEntity != null) {
                // Saves the lesson JSON into the extend field of the task found by the entity's
                // id. Nothing is saved when no entity matches the URL.
                Aria.download(mContext).load(downloadEntity.getId()).setExtendField(mGson.toJson(item)).save();
            }
            // The download icon is the default. States 2 and 3, and any state the switch does not
            // list, keep it; only state 1 swaps in the finished icon.
            chapterName.setCompoundDrawables(mDownloadDrawable, null, null, null);
            if (downloadEntity != null) {
                switch (downloadEntity.getState()) {
                    case 0:
                        chapterName.setCompoundDrawables(mDownloadDrawable, null, null, null);
                        break;
                    case 1: //完成
                        chapterName.setCompoundDrawables(mFinishDrawable, null, null, null);
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        chapterName.setCompoundDrawables(mDownloadDrawable, null, null, null);
                        break;
                }
            } else {
                chapterName.setCompoundDrawables(mDownloadDrawable, null, null, null);
            }
        } else {
            chapterName.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * 查询下载地址
     *
     * @param item
     * @return
     */
    private String getDownloadAddress(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean item) {
        // A null item, or a type-2 course with no address list, yields an empty string.
        if (item == null) {
            return "";
        }
        // courseType is read from mCourseVoBean here. For type 2, the first playAddressVoList
        // entry whose videoUrl has a task wins; with no match, playAddress is used.
        if (mCourseVoBean != null && mCourseVoBean.courseType == 2) {
            List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean> address = item.playAddressVoList;
            if (address == null) {
                return "";
            }
            for (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean playAddressVoListBean : address) {
                boolean b = Aria.download(mContext).taskExists(playAddressVoListBean.videoUrl);
                if (b) {
                    return playAddressVoListBean.videoUrl;
                }
            }
        }
        return item.playAddress;
    }

    /**
     * 查询是否有下载
     *
     * @param item
     * @return
     */
    private boolean isDownload(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean item) {
        if (item == null) {
            return false;
        }
        // courseType is read from the item itself here. For type 2, any address entry with an
        // existing task counts, and a null or empty list means no download. Other types check only
        // playAddress.
        if (item.courseType == 2) {
            List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean> address = item.playAddressVoList;
            if (address == null || address.size() == 0) {
                return false;
            }
            for (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean playAddressVoListBean : address) {
                boolean b = Aria.download(mContext).taskExists(playAddressVoListBean.videoUrl);
                if (b) {
                    return true;
                }
            }
            return false;
        }
        return Aria.download(mContext).taskExists(item.playAddress);
    }
}
