/*
 * Binds learning-map entries to cards that show a cover image, name, study time, stage and a
 * percentage progress bar. Tapping a card opens LearningMapDetailActivity with that map's id and
 * name.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.LearningMapDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.StudyMapListVO;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

import android.support.annotation.Nullable;

import java.util.List;

public class LearningMapAdapter extends BaseQuickAdapter<StudyMapListVO, BaseViewHolder> {

    public LearningMapAdapter(@Nullable List<StudyMapListVO> data) {
        super(R.layout.item_learning_map, data);
    }

    /**
     * Keeps the first ten characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". Shorter
     * strings pass through unchanged, and "" is returned when ImageViewUtils.D(time) is false.
     */
    private String dateFormat(String time) {
        if (DevStringUtils.isNotEmpty(time)) {
            time = time.length() > 10 ? time.substring(0, 10) : time;
            return time;
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyMapListVO item) {
        ImageLoader.with(mContext, item.coverImage, R.drawable.ic_laiai_portrait, R.drawable.ic_laiai_portrait, (ImageView) helper.getView(R.id.iv_img));
        // studyProgress is treated as a fraction. It is scaled by 100 and cast to int, which
        // truncates, so 0.456 gives a bar value of 45 and the label 45%.
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_date, "学习时间：" + item.studyTimeStr)
                .setText(R.id.tv_stage, "学习阶段：" + item.studyDayNum)
                .setProgress(R.id.pb_progress, (int) (item.studyProgress * 100))
                .setText(R.id.tv_progress, (int) (item.studyProgress * 100) + "%")
                .setOnClickListener(R.id.lay_root, v -> {
                    // The lambda captures the item from this bind. Each rebind replaces the
                    // listener, so a tap always opens the row's current map. The extras are passed
                    // under the keys mapId and title.
                    Intent intent = new Intent(v.getContext(), LearningMapDetailActivity.class);
                    intent.putExtra("mapId", item.id);
                    intent.putExtra("title", item.name);
                    v.getContext().startActivity(intent);
                });
    }
}
