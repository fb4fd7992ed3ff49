/*
 * Binds each lesson name in the full-screen catalogue list and styles it by catalogueStatus and by
 * whether it is the lesson the host VideoCourseDetailActivity has open.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.VideoCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogueChild;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @describe：全屏目录列表
 */

public class VideoFullCatalogueAdapter extends BaseQuickAdapter<VideoCatalogueChild.CourseCatalogueChildrenListBean, BaseViewHolder> {

    private VideoCourseDetailActivity mActivity;

    public VideoFullCatalogueAdapter(VideoCourseDetailActivity activity, @Nullable List<VideoCatalogueChild.CourseCatalogueChildrenListBean> data) {
        super(R.layout.item_video_full_catalogue, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCatalogueChild.CourseCatalogueChildrenListBean item) {
        int green = UiUtils.getColor(R.color.c_4cd9b6);
        int transparent = UiUtils.getColor(R.color.white);
        int blackTransparent = UiUtils.getColor(R.color.c_6689ada7);
        int translucent = UiUtils.getColor(R.color.c_66666666);
        int gray = UiUtils.getColor(R.color.c_999999);

        helper.setText(R.id.tv_chapter_name, item.catalogueName);
        // Statuses 0, 1 and 3 get the blackTransparent background, with green text for the open
        // lesson or the R.color.white value otherwise. Any other status, such as 2, gets the
        // translucent background and grey text, even when it is the open lesson.
        if(item.catalogueStatus == 0 || item.catalogueStatus == 1 || item.catalogueStatus == 3){
            helper.setBackgroundColor(R.id.tv_chapter_name,blackTransparent);
            helper.setTextColor(R.id.tv_chapter_name,mActivity.getCourseCatalogueId() == item.courseCatalogueId ? green : transparent);
        }else {
            helper.setBackgroundColor(R.id.tv_chapter_name,translucent);
            helper.setTextColor(R.id.tv_chapter_name,gray);
        }
    }

}
