/*
 * Binds rows of earlier course-listening history and adds an edit mode with multi-select, where
 * the selection lives in a MultiSelectMapAssist keyed by record id. The first data row shows a
 * section header, and that row's view is kept in titleView. After each bind and each tap that
 * changes selection, checkRefHead updates the header's select-all checkbox and click handler. In
 * edit mode a tap toggles the record's selection and informs OnSelectListener; outside edit mode
 * it opens the course detail. Turning edit mode on or off clears the whole selection.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.EarlierCourseHistoryList;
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
 * 历史学习记录
 */
public class JyEarlierCourseHistoryAdapter extends BaseQuickAdapter<EarlierCourseHistoryList.LaistListenRecordListBean, BaseViewHolder> implements IMultiSelectOperate{

    /**
     * Stays null until the first data row is bound; until then checkRefHead fails on it and prints
     * the caught exception.
     */
    View titleView = null;

    /**
     * While true, rows show checkboxes and a tap selects a row instead of opening it.
     */
    boolean mIsEdit;

    private OnSelectListener onSelectListener;

    /**
     * Returns this so setup calls can be chained.
     */
    public JyEarlierCourseHistoryAdapter setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }


    /**
     * Can be replaced through setAssist. Records are keyed by id, so two records with the same id
     * share one selection.
     */
    MultiSelectMapAssist<Integer, EarlierCourseHistoryList.LaistListenRecordListBean> multiSelectMapAssist =
            new MultiSelectMapAssist<>();

    public JyEarlierCourseHistoryAdapter(Activity activity, @Nullable List<EarlierCourseHistoryList.LaistListenRecordListBean> data) {
        super(R.layout.item_jy_course_history, data);
        this.mActivity=activity;
    }

    Activity mActivity;


    /**
     * Any exception, including one from a null titleView, is caught and printed, so a failed
     * refresh leaves the header as it was.
     */
    private void checkRefHead(){
        try {
            View head_ll=titleView;
            ((TextView)head_ll.findViewById(R.id.ijch_time_tv)).setText("更早");

            // The checkbox container follows mIsEdit and the image follows isEdit(), which return
            // the same value.
            ViewUtils.setVisibility(mIsEdit,head_ll.findViewById(R.id.ijch_time_cb_ll));
            final ImageView ijch_time_cb_iv=head_ll.findViewById(R.id.ijch_time_cb_iv);
            ijch_time_cb_iv.setSelected(isSelectAll());
            ViewUtils.setVisibility(isEdit(),ijch_time_cb_iv);

            // Only in edit mode does a header tap switch between all selected and none; outside
            // edit mode the listener is removed.
            if (mIsEdit){
                head_ll.findViewById(R.id.ijch_time_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isSelectAll is true only when every row is selected, so tapping during a
                        // partial selection selects the rest.
                        if (isSelectAll()){
                            clearSelectAll();
                        }else{
                            selectAll();
                        }
                        ijch_time_cb_iv.setSelected(isSelectAll());
                        if (onSelectListener!=null){
                            onSelectListener.onSelectAllStatus(isSelectAll());
                        }
                    }
                });
            }else{
                head_ll.findViewById(R.id.ijch_time_ll).setOnClickListener(null);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    @Override
    protected void convert(final BaseViewHolder helper, final EarlierCourseHistoryList.LaistListenRecordListBean item) {
        try{
            // courseType 1 is labelled as audio; any other value is labelled as video.
            if(item.courseType ==1){
                helper.setText(R.id.ijch_type_tv,"音频课程");
            }else{
                helper.setText(R.id.ijch_type_tv,"视频课程");
            }

            // Only the row right after the adapter's headers shows the time header; every other
            // row hides it.
            boolean isHead=helper.getLayoutPosition()==getHeaderLayoutCount();
            helper.setGone(R.id.ijch_time_ll, isHead);
            if (isHead) {
                titleView=helper.itemView;
            }
            // Runs for every bound row, so the header checkbox follows the selection even when the
            // header row itself is not rebound.
            checkRefHead();

            final ImageView ijch_course_cb_iv = helper.getView(R.id.ijch_course_cb_iv);
            ImageView ijch_course_iv = helper.getView(R.id.ijch_course_iv);
            // The picture is loaded only when the view's tag holds a different URL, so rebinding
            // the same course skips the reload.
            if(!AppHelper.isImageTagEqual(ijch_course_iv,item.coursePic)){
                ijch_course_iv.setTag(R.id.img_tag_id, item.coursePic);
                ImageLoader2.getInstance().displayImage(mContext,item.coursePic,  ijch_course_iv,R.drawable.course_default,R.drawable.course_default,6);
            }
            helper.setText(R.id.ijch_course_name_tv,item.courseName);
            helper.setText(R.id.ijch_lecturer_name_tv,item.lecturerName);
            helper.setText(R.id.ijch_study_crunode_tv,"学到【"+item.catalogueName+"】");
            // Example: lastSum 3 and courseCatalogueSum 10 show "已完成3/10".
            helper.setText(R.id.ijch_study_progress_tv,"已完成"+item.lastSum+"/"+item.courseCatalogueSum);
            helper.setProgress(R.id.ijch_study_pr,item.courseCatalogueProgress);

            helper.setGone(R.id.ijch_course_cb_ll,isEdit());
            // The checkbox state comes from the assist by record id, so it stays correct on
            // recycled rows.
            ijch_course_cb_iv.setSelected(multiSelectMapAssist.isSelect(item.id));

            //item 点击监听
            helper.setOnClickListener(R.id.ijch_course_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsEdit){
                        // Subtracting the header count turns the layout position into the data
                        // index reported to the listener.
                        final int pos=helper.getLayoutPosition()-getHeaderLayoutCount();
                        multiSelectMapAssist.toggle(item.id,item);
                        if (onSelectListener!=null){
                            onSelectListener.onClickSelect(pos,multiSelectMapAssist.isSelect(item.id));
                        }
                        //更新是否选中
                        try {
                            ((ImageView)((LinearLayout)((RelativeLayout)v).getChildAt(0)).getChildAt(0)).setSelected(multiSelectMapAssist.isSelect(item.id));
                        }catch (Exception ex){

                        }

                        //更改全选和未全选
                        checkRefHead();
                    }else{
                        // Outside edit mode the tap opens the record's course and catalogue
                        // through JiaYiIntentUtils.
                        JiaYiIntentUtils.courseDetail(mActivity,-1,
                                item.courseId,item.courseType,item.courseCatalogueId,1);
                    }
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    ////////////// IMultiSelectOperate ////////////
    public JyEarlierCourseHistoryAdapter setAssist(MultiSelectMapAssist<Integer, EarlierCourseHistoryList.LaistListenRecordListBean> assist) {
        // Swaps in another selection store without redrawing the list.
        multiSelectMapAssist = assist;
        return this;
    }

    @Override
    public boolean isSelect() {
        return multiSelectMapAssist.isSelect();
    }

    @Override
    public boolean isSelectAll() {
        // An empty selection never counts as all selected. Otherwise the data size is compared
        // with the selection size: with 5 rows, 5 selected gives true and 4 gives false.
        return multiSelectMapAssist.getSelectSize() == 0 ? false : (dev.utils.common.DevCommonUtils.length(this.getData()) == multiSelectMapAssist.getSelectSize() ? true : false);
    }

    @Override
    public boolean isNotSelect() {
        return !isSelect();
    }

    @Override
    public void clearSelectAll() {
        multiSelectMapAssist.clearSelects();
        // Redraws every row so the checkboxes show the cleared state.
        notifyDataSetChanged();
    }


    @Override
    public void selectAll() {
        // Builds the map from a copy of the data keyed by id; a later record with a duplicate id
        // replaces the earlier one.
        LinkedHashMap<Integer, EarlierCourseHistoryList.LaistListenRecordListBean> temp = new LinkedHashMap<>();
        List<EarlierCourseHistoryList.LaistListenRecordListBean> datasList = new ArrayList<>(this.getData());
        for (int i = 0, size = datasList.size(); i < size; i++) {
            final EarlierCourseHistoryList.LaistListenRecordListBean value = datasList.get(i);
            temp.put(value.id, value);
        }
        multiSelectMapAssist.putSelects(temp);
        notifyDataSetChanged();
    }

    @Override
    public boolean isEdit() {
        return mIsEdit;
    }

    @Override
    public void setEdit(boolean isEdit) {
        mIsEdit =isEdit;
        // Entering or leaving edit mode always drops the earlier selection.
        clearSelectAll();
        notifyDataSetChanged();
    }

    @Override
    public void toggleEdit() {
        // Flips the current mode through setEdit, which also clears the selection.
        setEdit(!isEdit());
    }
}
