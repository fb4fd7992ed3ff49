/*
 * Shows a course's chapters in a download picker. Each chapter is marked as queued, selected or
 * unselected, and its size is printed for the current clarity. The course record and clarity
 * fields drive three helpers: isDownload asks Aria whether a task exists, getDownloadAddress finds
 * the URL used to look up the entity, and getDownloadSize picks the size. changeClarity swaps the
 * clarity and rebinds every row.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDownload;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import android.support.annotation.Nullable;

import java.util.List;

public class CourseDownloadAdapter extends BaseQuickAdapter<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean, BaseViewHolder> {

    private Gson mGson = new Gson();
    private CourseDownload.DownloadCourseVoBean mCourseVoBean;
    private String mClarity;

    @SuppressLint("UseSparseArrays")
    public CourseDownloadAdapter(CourseDownload.DownloadCourseVoBean courseVoBean, String clarity,
                                 @Nullable List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> data) {
        super(R.layout.rv_item_course_download, data);
        this.mCourseVoBean = courseVoBean;
        this.mClarity = clarity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean item) {
        int index = helper.getAdapterPosition();

        if (isDownload(item)) {
            // 下载
            if (mCourseVoBean != null) {
                // The course name, picture, product id and type are copied onto the chapter before
                // it is serialised below, so the JSON stored with the download carries them. This
                // also changes the list item itself.
                item.courseName = mCourseVoBean.courseName;
                item.coursePic = mCourseVoBean.coursePic;
                item.productId = mCourseVoBean.productId;
                item.productType = mCourseVoBean.productType;
            }
            AbsEntity absEntity = Aria.download(mContext).getFirstDownloadEntity(getDownloadAddress(item)); // 读取下载地址
            // When no entity is found for the address, nothing is saved, yet the row still shows
            // as queued and reads 缓存中.
            if (absEntity != null) {
                Aria.download(mContext)
                        .load(absEntity.getId())
                        .setExtendField(mGson.toJson(item))
                        .save();
            }

            helper.setImageResource(R.id.iv_download_status, R.drawable.course_nor);


            helper.setTextColor(R.id.tv_course_size, UiUtils.getColor(R.color.c_4cd9b6));
            // Only state 1 shows 已缓存. Any other state, or no entity at all, shows 缓存中.
            if (absEntity != null && absEntity.getState() == 1) {
                helper.setText(R.id.tv_download_state, "已缓存");
            } else {
                helper.setText(R.id.tv_download_state, "缓存中");
            }
        } else if (item.isChecked) {
            // The state text is cleared here because a recycled row may still hold 已缓存 or 缓存中 from
            // an earlier chapter.
            helper.setText(R.id.tv_download_state, "");
            helper.setImageResource(R.id.iv_download_status, R.drawable.my_homework_right);
            helper.setTextColor(R.id.tv_course_size, UiUtils.getColor(R.color.c_999999));

        } else {
            helper.setText(R.id.tv_download_state, "");
            helper.setImageResource(R.id.iv_download_status, R.drawable.my_homework_empty);
            helper.setTextColor(R.id.tv_course_size, UiUtils.getColor(R.color.c_999999));
        }

        // 序号 章节名称
        helper.setText(R.id.tv_course_name, (index + 1) + "、" + item.catalogueName);

        // 大小
        helper.setText(R.id.tv_course_size, getDownloadSize(item) + "MB");
    }

    /**
     * 切换清晰度
     *
     * @param clarity 清晰度名称
     */
    public void changeClarity(String clarity) {
        // The clarity is stored before notifyDataSetChanged because the rebind reads it through
        // getDownloadSize when it prints each row's size.
        this.mClarity = clarity;
        notifyDataSetChanged();
    }

    /**
     * Returns "" when the course or item is null. For course type 2 it walks the clarity list and
     * returns the first URL that already has an Aria task, whatever the current clarity is. With
     * no match, or for other types, it uses playAddress. A type 2 item whose list is null gets "".
     */
    private String getDownloadAddress(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean item) {
        String address = "";
        if (mCourseVoBean == null || item == null) return address;

        if (mCourseVoBean.courseType == 2) {
            // 多清晰度视频
            if (item.playAddressVoList == null) return address;
            for (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean playAddress : item.playAddressVoList) {
                boolean exist = Aria.download(this).taskExists(playAddress.videoUrl);
                if (exist) {
                    address = playAddress.videoUrl;
                    return address;
                }
            }
        }
        address = item.playAddress;
        return address;
    }

    /**
     * Returns 0 for a null course or item. For type 2 it takes videoSize from the entry whose
     * typeName equals mClarity, using TextUtils.equals, so two nulls also match. A null or empty
     * list, no match, or another type falls back to item.size. For example, a matching entry of
     * 120.5 prints 120.5MB.
     */
    private double getDownloadSize(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean item) {
        double size = 0;
        if (mCourseVoBean == null || item == null) return size;

        if (mCourseVoBean.courseType == 2) {
            // 多清晰度视频
            if (item.playAddressVoList == null || item.playAddressVoList.size() == 0) return item.size;
            for (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean playAddress : item.playAddressVoList) {
                if (TextUtils.equals(mClarity, playAddress.typeName)) {
                    size = playAddress.videoSize;
                    return size;
                }
            }
        }
        size = item.size;
        return size;
    }

    /**
     * Returns false for a null course or item. For type 2 the chapter counts as queued when any
     * clarity URL has an Aria task, and a null or empty list counts as not queued. Other types
     * check only playAddress.
     */
    private boolean isDownload(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean item) {
        if (mCourseVoBean == null || item == null) return false;

        if (mCourseVoBean.courseType == 2) {
            // 多清晰度视频
            if (item.playAddressVoList == null || item.playAddressVoList.size() == 0) return false;
            for (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean playAddress : item.playAddressVoList) {
                if (Aria.download(mContext).taskExists(playAddress.videoUrl)) {
                    return true;
                }
            }
            return false;
        } else {
            return Aria.download(mContext).taskExists(item.playAddress);
        }
    }
}
