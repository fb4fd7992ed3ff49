/*
 * Shows listening history split into today's records and earlier records. The pull-to-refresh
 * list's own adapter holds the earlier records, and a header view holds a nested list of today's
 * records. Loading starts in reqData, which asks the presenter for earlier records; when
 * setEarlierCourse gets page 1 it requests today's records, and their arrival builds or refreshes
 * the header, so earlier data always arrives first. An edit mode toggled from the navigation bar
 * shows a bottom bar with select-all and delete. Selections live in two MultiSelectMapAssist
 * instances, and a delete sends their combined keys to the presenter, whose result comes back in
 * deleteCourseHistory.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyEarlierCourseHistoryAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyTodayCourseHistoryAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.EarlierCourseHistoryList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TodayCourseHistoryList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyCourseHistoryContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyCourseHistoryPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.listener.OnSelectListener;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.multiselect.MultiSelectMapAssist;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;

import dev.utils.common.CollectionUtils;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * detail: 历史记录
 */
public class JyCourseHistoryActivity extends JiaYiBaseActivity<JyCourseHistoryPresenter>
        implements JyCourseHistoryContract.View, View.OnClickListener, OnRefreshLoadmoreListener
        , OnLoadmoreListener, OnSelectListener {


    @BindView(R.id.ajch_line)
    View mAjchLine;
    @BindView(R.id.ajch_bottom_ll)
    LinearLayout mAjchBottomLl;
    /**
     * Main scrolling list; the earlier adapter is set on it directly, while today's list is added
     * to it as a header view.
     */
    @BindView(R.id.ajch_bptrv)
    BasePullToRefreshView mAjchBptrv;
    @BindView(R.id.ajch_all_select_tv)
    TextView mAjchAllSelectTv;
    @BindView(R.id.ajch_delete_tv)
    TextView mAjchDeleteTv;

    private JyTodayCourseHistoryAdapter mTodayAdapter;
    private JyEarlierCourseHistoryAdapter mEarlierAdapter;

    /**
     * Created lazily in operateHeadView on the first delivery of today's data and null until then,
     * which is why operateBottomView checks mIjhchTv before use.
     */
    private View mHeadView;
    private RecyclerView mIjhchRv;
    private TextView mIjhchTv;

    /**
     * Toggled by the navigation bar's "编辑"/"取消" text and forced back to false after a successful
     * delete.
     */
    private boolean mIsEdit = false;
    /**
     * Records whether the last request made by reqData was a refresh (true) or a load of the next
     * page (false).
     */
    private boolean mIsRefreshing;

    /**
     * The last lists delivered by the presenter; mTodayLists stays null until setTodayCourse runs.
     */
    private List<EarlierCourseHistoryList.LaistListenRecordListBean> mEarlierLists;
    private List<TodayCourseHistoryList.LaistListenRecordListBean> mTodayLists;

    /**
     * Shared with the adapters through setAssist, so checkbox changes in the lists land here; the
     * Integer keys of both helpers become lastListenRecordIds in the delete request.
     */
    MultiSelectMapAssist<Integer, TodayCourseHistoryList.LaistListenRecordListBean> mTodayAssist =
            new MultiSelectMapAssist<>();

    MultiSelectMapAssist<Integer, EarlierCourseHistoryList.LaistListenRecordListBean> mEarlierAssist =
            new MultiSelectMapAssist<>();

    @Override
    protected int contentView() {
        return R.layout.activity_jy_course_history;
    }

    @Override
    protected JyCourseHistoryPresenter presenter() {
        // Also stored in mPresenter, which every later request and the delete go through.
        mPresenter = new JyCourseHistoryPresenter(this);
        return mPresenter;
    }

    @Override
    public void LoadMore(int load) {
        // Passes the loaded amount to the list view, which decides whether load-more remains
        // enabled.
        mAjchBptrv.setLoadMoreByTotal(load);
    }

    @Override
    public void deleteCourseHistory(boolean isSuccess) {

        // On failure only a toast is shown and the method returns, so the selections and edit mode
        // stay as they were for a retry.
        if (isSuccess) {
            showToast("删除成功");
        } else {
            showToast("删除失败");
            return;
        }

        //今天的列表处理
        if ((mTodayAdapter != null) && mTodayAssist.isSelect()) {
            // removeAll matches by equals against the selected beans, taking them out of the
            // adapter's backing list before the notify calls below.
            List<TodayCourseHistoryList.LaistListenRecordListBean> haveSelectList = mTodayAssist.getSelectValues();
            mTodayAdapter.getData().removeAll(haveSelectList);
        }

        //之前的列表他处理
        if ((mEarlierAdapter != null) && mEarlierAdapter.isSelect()) {
            List<EarlierCourseHistoryList.LaistListenRecordListBean> haveSelectList = mEarlierAssist.getSelectValues();
            mEarlierAdapter.getData().removeAll(haveSelectList);
        }

        if (mTodayAdapter != null) {
            mTodayAdapter.notifyDataSetChanged();
        }

        if (mEarlierAdapter != null) {
            mEarlierAdapter.notifyDataSetChanged();
        }

        // operateBottomView(false) also clears the adapters' edit flag and resets the delete and
        // select-all labels.
        mIsEdit = false;
        operateBottomView(false);

        // A list without an adapter counts as zero rows; for example, with no today adapter and an
        // earlier adapter left with 0 rows, the empty state is shown.
        int mTodayDataSize;
        if (mTodayAdapter == null) {
            mTodayDataSize = 0;
        } else {
            mTodayDataSize = CollectionUtils.length(mTodayAdapter.getData());
        }

        int mEarlierDataSize;
        if (mEarlierAdapter == null) {
            mEarlierDataSize = 0;
        } else {
            mEarlierDataSize = CollectionUtils.length(mEarlierAdapter.getData());
        }

        if (mTodayDataSize < 1 && mEarlierDataSize < 1) {
            setStateLayout(StateLayout.STATE_EMPTY);
        }
    }


    @Override
    public void finishRefresh() {
        if (mAjchBptrv != null) {
            // Both the refresh and load-more indicators are ended because the caller does not say
            // which request was pending.
            mAjchBptrv.finishRefresh();
            mAjchBptrv.finishLoadmore();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first load is a refresh, which takes the page-1 path that also fetches today's
        // records.
        this.reqData(true);
    }

    @Override
    protected void initListener() {
        // The navigation bar's negative text serves as the edit toggle; each tap flips mIsEdit and
        // rebuilds the bottom area to match.
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIsEdit = !mIsEdit;
                operateBottomView(mIsEdit);
            }
        });
        mAjchBptrv.setOnRefreshListener(this);
        mAjchBptrv.setOnLoadMoreListener(this);
    }

    @Override
    protected void initView() {
        // Starts in the success state so the list is visible while the first request runs.
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("历史记录");
        mNavigationView.setNegativeText("编辑", R.color.c_333333);
    }

    @OnClick({R.id.ajch_all_select_tv, R.id.ajch_delete_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // operateSelectAll first decides from the current state whether to select or clear
            // everything, then onSelectAllStatus refreshes the labels to match.
            case R.id.ajch_all_select_tv:
                //全选
                operateSelectAll();
                onSelectAllStatus(true);
                break;

            case R.id.ajch_delete_tv:
                //删除
                operateDeleteCourse();
                break;
        }
    }

    @Override
    public void onClickSelect(int position, boolean isChecked) {
        // Any single checkbox change recomputes the delete count and the select-all label across
        // both lists.
        onSelectAllStatus(false);
    }


    /**
     * 上拉加载
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // false asks the presenter for the next page of earlier records; true (refresh) restarts
        // from page 1.
        this.reqData(false);

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.reqData(true);
    }

    /**
     * 刷新全选按钮状态
     */
    @Override
    public void onSelectAllStatus(boolean onClick) {
        // The delete label shows the combined count across both lists; for example, 2 today and 3
        // earlier selected gives "删除(5)".
        int mTodaySelectSize = mTodayAssist.getSelectSize();
        int mEarlierSelectize = mEarlierAssist.getSelectSize();

        int mAllSelectNumber = mTodaySelectSize + mEarlierSelectize;

        if (mAllSelectNumber > 0) {
            mAjchDeleteTv.setText("删除(" + mAllSelectNumber + ")");
        } else {
            mAjchDeleteTv.setText("删除");
        }


        // The label reads "取消全选" only when every list that has rows is fully selected; when
        // neither list has rows, the label is left unchanged.
        if (!isHaveTodayDate()) {

            if (!isHaveEarlierDate()) {

            } else {
                //之前有数据
                if (mEarlierAdapter.isSelectAll()) {
                    updateSelectAllText(true);
                } else {
                    updateSelectAllText(false);
                }
            }

        } else if (isHaveEarlierDate()) {
            //之前也有数据
            if (mTodayAdapter.isSelectAll() && mEarlierAdapter.isSelectAll()) {
                updateSelectAllText(true);
            } else {
                updateSelectAllText(false);
            }
        } else {
            if (mTodayAdapter.isSelectAll()) {
                updateSelectAllText(true);
            } else {
                updateSelectAllText(false);
            }
        }

    }

    @Override
    public void onStateEmpty() {
        // Tapping the empty or error state retries with a full refresh.
        this.reqData(true);
    }

    @Override
    public void onStateError() {
        this.reqData(true);
    }

    @Override
    public void setEarlierCourse(int pageNo, List<EarlierCourseHistoryList.LaistListenRecordListBean> data) {
        try {

            // Saved before the adapter work so that setTodayCourse and operateHeadView can check
            // whether earlier records exist.
            mEarlierLists = data;

            // The first delivery creates the layout manager and adapter; later deliveries only
            // replace the adapter's data via setNewData.
            if (mEarlierAdapter == null) {
                mAjchBptrv.setLayoutManager(new LinearLayoutManager(this));
                mEarlierAdapter = new JyEarlierCourseHistoryAdapter(this, data)
                        .setOnSelectListener(this)
                        .setAssist(mEarlierAssist);
                mAjchBptrv.setAdapter(mEarlierAdapter);
            } else {
                mEarlierAdapter.setNewData(data);
            }

            // Today's records are fetched only alongside page 1, so loading more pages never
            // re-queries them.
            if (pageNo == 1) {
                //第一页时再获取今天的数据
                mPresenter.getTodayCourse();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void setTodayCourse(List<TodayCourseHistoryList.LaistListenRecordListBean> data) {

        mTodayLists = data;
        // Builds the header on the first call and only swaps its data afterwards.
        operateHeadView(data);

        // mEarlierLists must already be set, which holds because this method is reached only
        // through the request made in setEarlierCourse; the empty state needs both lists empty.
        if (mEarlierLists.size() < 1 && mTodayLists.size() < 1) {
            setStateLayout(StateLayout.STATE_EMPTY);
        }
    }

    /**
     * 处理底部
     */
    private void operateBottomView(boolean isEdit) {
        if (isEdit) {
            // Edit mode shows the divider and bottom bar, adds a bottom margin of R.dimen.x101 so
            // the bar does not cover the list, and disables pull-to-refresh while selecting.
            mAjchLine.setVisibility(View.VISIBLE);
            mAjchBottomLl.setVisibility(View.VISIBLE);
            mNavigationView.setNegativeText("取消", R.color.c_333333);
            // The cast requires the list's parent in the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAjchBptrv.getLayoutParams();
            lp.bottomMargin = (int) this.getResources().getDimension(R.dimen.x101);
            mAjchBptrv.setLayoutParams(lp);
            mAjchBptrv.setEnableRefresh(false);
        } else {
            mAjchLine.setVisibility(View.GONE);
            mAjchBottomLl.setVisibility(View.GONE);
            mNavigationView.setNegativeText("编辑", R.color.c_333333);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAjchBptrv.getLayoutParams();
            lp.bottomMargin = 0;
            mAjchBptrv.setLayoutParams(lp);
            mAjchBptrv.setEnableRefresh(true);
        }

        // Each adapter is told the edit state so it can show or hide its checkboxes; either may
        // not exist yet.
        if (mEarlierAdapter != null) {
            mEarlierAdapter.setEdit(isEdit);
        }

        if (mTodayAdapter != null) {
            mTodayAdapter.setEdit(isEdit);
        }

        onSelectAllStatus(false);

        // The header's divider text appears only when both today's and earlier lists have rows.
        if (mIjhchTv != null) {
            if ((mTodayLists != null) && (mEarlierLists != null)) {
                if ((mTodayLists.size() > 0) && (mEarlierLists.size() > 0)) {
                    mIjhchTv.setVisibility(View.VISIBLE);
                } else {
                    mIjhchTv.setVisibility(View.GONE);
                }
            } else {
                mIjhchTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 删除课程
     */
    private void operateDeleteCourse() {

        // At least one record must be selected in either list before the confirmation dialog
        // opens.
        if (!mTodayAssist.isSelect() && !mEarlierAssist.isSelect()) {
            showToast("请勾选要删除的记录");
            return;
        }


        View dialogView = UiUtils.inflate(this, R.layout.dialog_buy_study_card, null);
        TextView mCancelTv = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView mCommitTv = (TextView) dialogView.findViewById(R.id.tv_commit);
        TextView mContentTv = (TextView) dialogView.findViewById(R.id.tv_content);
        mContentTv.setText("确定要删除选中课程吗");
        // The dialog's list is an empty ArrayAdapter; the visible content is dialogView, set as
        // the header.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1);
        // setCancelable(false) means only the cancel and commit buttons close the dialog.
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setBackgroundColorResId(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setHeader(dialogView)
                .setAdapter(adapter)
                .setCancelable(false)
                .create();
        dialog.show();
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mCommitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPresenter != null) {
                    // The outcome comes back asynchronously through deleteCourseHistory.
                    mPresenter.deleteCourseHistory(getDeleteInfoJsonString());
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * 获取到删除的json字符串
     */
    private String getDeleteInfoJsonString() {
        // Joins today's keys and earlier keys into one array; for example, today keys [3, 7] and
        // earlier keys [12] give {"lastListenRecordIds":[3,7,12]}. Any exception yields an empty
        // string.
        try {
            JSONObject obj = new JSONObject();
            JSONArray array = new JSONArray(mTodayAssist.getSelectKeys());

            List<Integer> mInteger = mEarlierAssist.getSelectKeys();

            int sIze = mInteger.size();

            for (int i = 0; i < sIze; i++) {
                array.put(mInteger.get(i));
            }

            obj.put("lastListenRecordIds", array);
            return obj.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 刷新头部
     */
    private void operateHeadView(List<TodayCourseHistoryList.LaistListenRecordListBean> data) {
        // The first call inflates the header, builds the nested list and adds the header to the
        // main list; later calls only replace the nested adapter's data.
        if (mTodayAdapter == null) {
            mHeadView = UiUtils.inflate(R.layout.item_jy_hv_course_history);
            mIjhchRv = (RecyclerView) mHeadView.findViewById(R.id.ijhch_rv);
            mIjhchTv = (TextView) mHeadView.findViewById(R.id.ijhch_tv);

            if ((data != null) && (mEarlierLists != null)) {
                if ((data.size() > 0) && (mEarlierLists.size() > 0)) {
                    mIjhchTv.setVisibility(View.VISIBLE);
                } else {
                    mIjhchTv.setVisibility(View.GONE);
                }
            } else {
                mIjhchTv.setVisibility(View.GONE);
            }

            mIjhchRv.setLayoutManager(new LinearLayoutManager(this));
            mTodayAdapter = new JyTodayCourseHistoryAdapter(this, data)
                    .setOnSelectListener(this)
                    .setAssist(mTodayAssist);
            mIjhchRv.setAdapter(mTodayAdapter);
            // Nested scrolling is turned off so the header's list moves with the outer list
            // instead of scrolling on its own.
            mIjhchRv.setNestedScrollingEnabled(false);

            mAjchBptrv.addHeadView(mHeadView);
            // mEarlierAdapter exists here because today's data is requested only from
            // setEarlierCourse after that adapter is created; notifying it redraws the main list
            // with the new header.
            mEarlierAdapter.notifyDataSetChanged();
        } else {
            mTodayAdapter.setNewData(data);
        }
    }


    /**
     * 更新全选按钮状态
     */
    private void updateSelectAllText(boolean update) {
        // true means everything is already selected, so the button offers to cancel the selection.
        if (update) {
            mAjchAllSelectTv.setText("取消全选");
        } else {
            mAjchAllSelectTv.setText("全选");
        }
    }


    /**
     * 操作全选
     */
    private void operateSelectAll() {

        // If every list that has rows is fully selected, all selections are cleared; otherwise
        // both lists are fully selected. With no rows anywhere, nothing changes.
        if (!isHaveTodayDate()) {
            //今天没有数据
            if (!isHaveEarlierDate()) {
                //最早也没有数据
            } else {
                //最早有数据
                if (mEarlierAdapter.isSelectAll()) {
                    operateSelectDate(true);
                } else {
                    operateSelectDate(false);
                }
            }

        } else if (isHaveEarlierDate()) {
            //最早也有数据
            if (mTodayAdapter.isSelectAll() && mEarlierAdapter.isSelectAll()) {
                operateSelectDate(true);
            } else {
                operateSelectDate(false);
            }

        } else {
            if (mTodayAdapter.isSelectAll()) {
                operateSelectDate(true);
            } else {
                operateSelectDate(false);
            }
        }

    }

    /**
     * 用于操作选择的数据
     */
    private void operateSelectDate(boolean isAll) {

        // isAll true means everything is currently selected, so this branch clears; false selects
        // every row in each adapter that exists.
        if (isAll) {
            //取消全选
            if (mTodayAdapter != null) {
                mTodayAdapter.clearSelectAll();
            }

            if (mEarlierAdapter != null) {
                mEarlierAdapter.clearSelectAll();
            }

        } else {

            //全选
            if (mTodayAdapter != null) {
                mTodayAdapter.selectAll();
            }

            if (mEarlierAdapter != null) {
                mEarlierAdapter.selectAll();
            }
        }
    }


    /**
     * 是否今天有数据
     */
    private boolean isHaveTodayDate() {

        // A missing adapter counts as no data, which keeps the select-all logic from touching a
        // null adapter.
        if (mTodayAdapter == null) {
            return false;
        }
        return mTodayAdapter.getData().size() > 0;
    }

    /**
     * 是否最早有数据
     */
    private boolean isHaveEarlierDate() {

        if (mEarlierAdapter == null) {
            return false;
        }
        // Counts rows in the earlier adapter's current backing list, so rows removed by a delete
        // are already excluded.
        return mEarlierAdapter.getData().size() > 0;
    }


    //获取最早的数据
    private void reqData(boolean refresh) {
        // Presenter failures are only printed, so a failing request leaves the current list and
        // its state unchanged.
        mIsRefreshing = refresh;
        if (mPresenter != null) {
            try {
                mPresenter.getEarlierCourse(refresh);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
