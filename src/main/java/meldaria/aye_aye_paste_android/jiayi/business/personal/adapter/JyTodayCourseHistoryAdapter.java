/*
 * Shows recent course-listening records, each with a type label, a picture, the course and
 * lecturer names, the chapter reached and a progress bar. The row at layout position 0 also shows
 * a "今天" header, and that row's view is kept in titleView so checkRefHead can refresh the header's
 * select-all box. In edit mode, rows show check boxes and a tap toggles the record in
 * MultiSelectMapAssist under its id, then informs the OnSelectListener; outside edit mode a tap
 * opens the course detail. setEdit clears every selection whenever the mode changes. In edit mode,
 * tapping the header switches between selecting all records and clearing them.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TodayCourseHistoryList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.listener.IMultiSelectOperate;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.listener.OnSelectListener;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.multiselect.MultiSelectMapAssist;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ViewUtils;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * detail: 学习记录
 */
public class JyTodayCourseHistoryAdapter
        extends BaseQuickAdapter<TodayCourseHistoryList.LaistListenRecordListBean, BaseViewHolder>
        implements IMultiSelectOperate {

    /**
     * Activity used to open the course detail when a row is tapped outside edit mode.
     */
    Activity mActivity;

    public JyTodayCourseHistoryAdapter(Activity activity, @Nullable List<TodayCourseHistoryList.LaistListenRecordListBean> data) {
        super(R.layout.item_jy_course_history, data);
        mActivity = activity;
    }

    /**
     * Optional; every call to it is guarded by a null check.
     */
    private OnSelectListener onSelectListener;
    /**
     * Selected records keyed by record id; setAssist can swap in another instance.
     */
    MultiSelectMapAssist<Integer, TodayCourseHistoryList.LaistListenRecordListBean> multiSelectMapAssist = new MultiSelectMapAssist<>();
    /**
     * Null until the row at layout position 0 has been bound; before that, checkRefHead fails on
     * it and only prints the exception.
     */
    View titleView = null;
    boolean mIsEdit;

    @Override
    public boolean isEdit() {
        return mIsEdit;
    }

    @Override
    public void setEdit(boolean isEdit) {
        // Entering and leaving edit mode both clear the selection, so a new edit session always
        // starts with nothing selected.
        mIsEdit = isEdit;
        clearSelectAll();
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelect() {
        return multiSelectMapAssist.isSelect();
    }

    @Override
    public boolean isNotSelect() {
        return !isSelect();
    }

    @Override
    public boolean isSelectAll() {
        // An empty selection is never "all", which also keeps an empty list from counting as all
        // selected (0 equals 0).
        if (multiSelectMapAssist.getSelectSize() == 0) {
            return false;
        } else {
            // Compares counts only. Example: 3 records with 3 selected gives true. If two records
            // share an id, they take one map entry, so the count can't reach 3.
            return dev.utils.common.DevCommonUtils.length(getData()) == multiSelectMapAssist.getSelectSize();
        }
    }

    @Override
    public void clearSelectAll() {
        // 清空所有选中
        multiSelectMapAssist.clearSelects();
        notifyDataSetChanged();
    }

    @Override
    public void selectAll() {
        // 添加全选
        LinkedHashMap<Integer, TodayCourseHistoryList.LaistListenRecordListBean> items = new LinkedHashMap<>();
        // Iterates over a copy of the data, so the adapter's list is only read.
        List<TodayCourseHistoryList.LaistListenRecordListBean> list = new ArrayList<>(getData());
        for (int i = 0, size = list.size(); i < size; i++) {
            TodayCourseHistoryList.LaistListenRecordListBean item = list.get(i);
            // Records with the same id overwrite each other, so the last one wins.
            items.put(item.id, item);
        }
        // 添加到选择分配类
        multiSelectMapAssist.putSelects(items);
        // 刷新
        notifyDataSetChanged();
    }

    @Override
    public void toggleEdit() {
        setEdit(!isEdit());
    }

    /**
     * Returns this so it can be chained with setOnSelectListener.
     */
    public JyTodayCourseHistoryAdapter setAssist(MultiSelectMapAssist<Integer, TodayCourseHistoryList.LaistListenRecordListBean> assist) {
        this.multiSelectMapAssist = assist;
        return this;
    }

    public JyTodayCourseHistoryAdapter setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
        return this;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TodayCourseHistoryList.LaistListenRecordListBean item) {
        try {
            int courseType = item.courseType;
            // courseType 1 is labelled audio; every other value is labelled video.
            if (courseType == 1) {
                helper.setText(R.id.ijch_type_tv, "音频课程");
            } else {
                helper.setText(R.id.ijch_type_tv, "视频课程");
            }

            // The time header is visible only on the row at layout position 0; this position
            // counts any header views added to the adapter.
            helper.setGone(R.id.ijch_time_ll, helper.getLayoutPosition() == 0);
            if (helper.getLayoutPosition() == 0) {
                titleView = helper.itemView;
            }
            // Runs on every bind, so the header's select-all box follows the current selection.
            checkRefHead();

            ImageView iv_cb = helper.getView(R.id.ijch_course_cb_iv);
            ImageView iv_course = helper.getView(R.id.ijch_course_iv);

            if (!AppHelper.isImageTagEqual(iv_course, item.coursePic)) {
                iv_course.setTag(R.id.img_tag_id, item.coursePic);
                ImageLoader2.getInstance().loadRoundImage(mContext, item.coursePic, iv_course, R.drawable.course_default, R.drawable.course_default, 6);
            }

            helper.setText(R.id.ijch_course_name_tv, item.courseName);
            helper.setText(R.id.ijch_lecturer_name_tv, item.lecturerName);
            helper.setText(R.id.ijch_study_crunode_tv, "学到【" + item.catalogueName + "】");
            // Example: lastSum 3 and courseCatalogueSum 10 show "已完成3/10".
            helper.setText(R.id.ijch_study_progress_tv, "已完成" + item.lastSum + "/" + item.courseCatalogueSum);
            helper.setProgress(R.id.ijch_study_pr, item.courseCatalogueProgress);
            // Check boxes are visible only in edit mode.
            helper.setGone(R.id.ijch_course_cb_ll, isEdit());
            iv_cb.setSelected(multiSelectMapAssist.isSelect(item.id));

            helper.setOnClickListener(R.id.ijch_course_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsEdit) {
                        // Subtracting the header count turns the layout position into the index in
                        // the data list passed to the listener.
                        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                        // 切换选中
                        multiSelectMapAssist.toggle(item.id, item);
                        // 通知选择监听
                        if (selectListenerFrom(JyTodayCourseHistoryAdapter.this) != null) {
                            selectListenerFrom(JyTodayCourseHistoryAdapter.this).onClickSelect(position, multiSelectMapAssist.isSelect(item.id));
                        }
                        // Updates the tapped row's icon in place instead of redrawing the list.
                        // This assumes the row is a RelativeLayout whose first child is a
                        // LinearLayout, whose first child is the icon; any other structure throws
                        // here and the icon is left unchanged.
                        try {
                            LinearLayout layout = (LinearLayout) ((RelativeLayout) v).getChildAt(0);
                            ImageView ico = (ImageView) layout.getChildAt(0);
                            ico.setSelected(multiSelectMapAssist.isSelect(item.id));
                        } catch (Exception e) {
                            // 忽略异常
                        }
                        // 刷新头部
                        checkRefHeadOf(JyTodayCourseHistoryAdapter.this);
                    } else {
                        // Opens the detail for this record's course, course type and chapter.
                        JiaYiIntentUtils.courseDetail(mActivity, -1, item.courseId, item.courseType, item.courseCatalogueId, 1);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Give the anonymous click listeners access to the listener and the header refresh.
     */
    static OnSelectListener selectListenerFrom(JyTodayCourseHistoryAdapter adapter) {
        return adapter.onSelectListener;
    }

    static void checkRefHeadOf(JyTodayCourseHistoryAdapter adapter) {
        adapter.checkRefHead();
    }

    /**
     * Refreshes the header kept in titleView: it sets the "今天" label, shows the check box only in
     * edit mode, checks it when every record is selected, and attaches the select-all tap only
     * while editing.
     */
    private void checkRefHead() {
        try {
            TextView title_time_tv = titleView.findViewById(R.id.ijch_time_tv);
            title_time_tv.setText("今天");

            ViewUtils.setVisibility(mIsEdit, titleView.findViewById(R.id.ijch_time_cb_ll));
            final ImageView title_time_cb_iv = titleView.findViewById(R.id.ijch_time_cb_iv);
            title_time_cb_iv.setSelected(isSelectAll());
            ViewUtils.setVisibility(isEdit(), title_time_cb_iv);

            // The header tap is attached only in edit mode and removed otherwise, so it can't
            // change the selection outside editing.
            if (mIsEdit) {
                titleView.findViewById(R.id.ijch_time_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A partial selection counts as not all selected, so a tap then selects
                        // every record; only a full selection is cleared.
                        if (isSelectAll()) {
                            clearSelectAll();
                        } else {
                            selectAll();
                        }
                        // selectAll and clearSelectAll also redraw the list. That rebind runs
                        // checkRefHead again, and this line sets the box at once as well.
                        title_time_cb_iv.setSelected(isSelectAll());
                        if (selectListenerFrom(JyTodayCourseHistoryAdapter.this) != null) {
                            selectListenerFrom(JyTodayCourseHistoryAdapter.this).onSelectAllStatus(isSelectAll());
                        }
                    }
                });
            } else {
                titleView.findViewById(R.id.ijch_time_ll).setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
