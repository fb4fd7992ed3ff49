/*
 * Binds the days of one learning map to cards showing the day number, name, end time, progress and
 * a row of tags built from a comma-separated label string. A day whose studyProgress equals 1 gets
 * the finished colours, icon, background and finish text; any other value shows the progress bar.
 * Tapping a card opens LearningMapProductActivity with the constructor's map id and the day's id
 * and name. A day with showProduct 0 only shows a toast instead.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.LearningMapProductActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.StudyMapDayListVO;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.toast.ToastUtils;

import android.support.annotation.Nullable;

import java.util.List;

public class LearningMapDayAdapter extends BaseQuickAdapter<StudyMapDayListVO, BaseViewHolder> {
    private String title;
    private int mapId;

    public LearningMapDayAdapter(@Nullable List<StudyMapDayListVO> data, String title, int mapId) {
        super(R.layout.item_learning_map_detail, data);
        this.title = title;
        this.mapId = mapId;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyMapDayListVO item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_date, item.studyEndTimeStr)
                .setText(R.id.tv_day, item.day + "")
                .setTextColor(R.id.tv_day, item.studyProgress == 1 ? Color.parseColor("#ac671f") : Color.parseColor("#999999"))
                .setTextColor(R.id.tv_day_day, item.studyProgress == 1 ? Color.parseColor("#ac671f") : Color.parseColor("#999999"))
                .setGone(R.id.lay_progress_nor, item.studyProgress < 1)
                .setGone(R.id.tv_progress_finish, item.studyProgress == 1)
                .setProgress(R.id.pb_progress, (int) (item.studyProgress * 100))
                .setText(R.id.tv_progress, (int) (item.studyProgress * 100) + "%")
                .setImageResource(R.id.iv_start_type, item.studyProgress == 1 ? R.mipmap.ic_learn_finish_start : R.mipmap.ic_learn_nor_start)
                .setOnClickListener(R.id.lay_content, v -> {

                    // Days with showProduct 0 stop here with a toast saying the day is outside its
                    // study time, and no activity opens.
                    if (item.showProduct == 0) {
                        ToastUtils.showShort("不在学习时间内，无法查看课程");
                        return;
                    }

                    Intent intent = new Intent(v.getContext(), LearningMapProductActivity.class);
                    intent.putExtra("mapId", mapId);
                    intent.putExtra("dayId", item.id);
                    intent.putExtra("title", item.name);
                    v.getContext().startActivity(intent);
                });

        ((RoundLinearLayout) helper.getView(R.id.lay_content)).setBgColor(Color.parseColor(item.studyProgress == 1 ? "#EAE5DF" : "#f6f6f6"));

        LinearLayout layout = helper.getView(R.id.lay_tip);
        // Tags are cleared first because a recycled holder may still carry tags added for another
        // day. Without this, each rebind would append more tags.
        layout.removeAllViews();
        // For example, "a,b" yields two tags, and a label with no comma yields one tag holding the
        // whole string.
        if (item.labels.contains(",")) {
            String[] labels = item.labels.split(",");
            for (String label : labels) {
                addTipTextView(mContext, layout, label);
            }
        } else {
            addTipTextView(mContext, layout, item.labels);
        }

    }

    /**
     * Builds one rounded tag with white text, a start margin of x10 and horizontal padding of x16,
     * then appends it to layout. The text size uses COMPLEX_UNIT_PX because getDimension already
     * returns pixels, so no second scaling is applied. generateViewId gives each tag a fresh id.
     */
    public static void addTipTextView(Context context, LinearLayout layout, String str) {
        RoundTextView tv = new RoundTextView(context);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.x10));
        tv.setLayoutParams(linearLayoutParams);
        int px = context.getResources().getDimensionPixelSize(R.dimen.x16);
        tv.setPadding(px, 0, px, 0);
        tv.setText(str);
        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x22));
        tv.setDev_backgroundColor(Color.parseColor("#cfa880"));
        tv.setDev_radius(context.getResources().getDimension(R.dimen.x4));
        tv.setId(View.generateViewId());
        layout.addView(tv);
    }
}
