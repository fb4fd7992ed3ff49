/*
 * Binds each last-listened course record to one rv_item_study row; BaseQuickAdapter calls convert
 * for every visible position. convert fills the texts, the progress bar, a type label chosen from
 * courseType and the cover image, then sets a click that opens the course detail screen. The
 * progress text comes from getAlreadTotalText.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.ListenRecord;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class RvStudyAdapter extends BaseQuickAdapter<ListenRecord.LastListenRecordListBean, BaseViewHolder> {
    /**
     * Activity used only for navigation on click; image loading uses the inherited mContext
     * instead.
     */
    private Activity mActicity;

    public RvStudyAdapter(Activity activity, @Nullable List<ListenRecord.LastListenRecordListBean> data) {
        super(R.layout.rv_item_study, data);
        this.mActicity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListenRecord.LastListenRecordListBean item) {
        helper.setText(R.id.tv_course_name, item.courseName);
        helper.setText(R.id.tv_course_lecturer, item.lecturerName);
        helper.setText(R.id.tv_already_course_name, "学到 [" + item.catalogueName + "]");
        helper.setText(R.id.tv_already_total, getAlreadTotalText(item.lastSum, item.courseCatalogueSum));
        // Max is set before progress because ProgressBar clamps progress to its current max; on a
        // recycled row with max 10, setting progress 14 first would stick at 10. With lastSum 14
        // and courseCatalogueSum 79 the bar shows 14 of 79.
        helper.setMax(R.id.pb_study_progress, item.courseCatalogueSum);
        helper.setProgress(R.id.pb_study_progress, item.lastSum);
        switch (item.courseType) {
            case 1:
                helper.setText(R.id.tv_course_type, "音频课程");
                break;
            case 2:
                helper.setText(R.id.tv_course_type, "视频课程");
                break;
            case 3:
                helper.setText(R.id.tv_course_type, "线下课程");
                break;
            // Unknown types clear the label so a recycled row does not keep the previous item's
            // text.
            default:
                helper.setText(R.id.tv_course_type, "");
                break;
        }
        ImageLoader.with(mContext, item.coursePic, R.drawable.jiayi_default, R.drawable.jiayi_default, (ImageView) helper.getView(R.id.iv_course_cover), R.dimen.x6);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes -1 as the first id, together with this record's courseId and courseType.
                JiaYiIntentUtils.courseDetail(mActicity, -1, item.courseId, item.courseType);
            }
        });
    }

    // 已学习  14  /79
    private SpannableStringBuilder getAlreadTotalText(int alreadNum, int sumNum) {
        // Each appendLine adds its text and then a line break, so the label, the count and the
        // slash-total sit on three lines, with the count in the accent colour and the other two in
        // grey.
        int color999999 = UiUtils.getColor(R.color.c_999999);
        int color4cd9b6 = UiUtils.getColor(R.color.c_4cd9b6);
        return new SpanUtils()
                .appendLine("已学习").setForegroundColor(color999999)
                .appendLine(String.valueOf(alreadNum)).setForegroundColor(color4cd9b6)
                .appendLine("/" + sumNum).setForegroundColor(color999999)
                .create();
    }
}
