/*
 * Runs the course search screen, switching one layout between a chip list of past searches and a
 * paged list of results. A search starts from the keyboard's search action, the search button or a
 * history chip. Each trimmed, non-empty query is saved to StorageUtils history and sent to
 * JiaYiSearchPresenter, which calls back into the View methods to fill the list, set the empty or
 * error state and end refresh or load-more. Clearing the text field, tapping the back button or
 * pressing the system back key returns from results to history. Pull-to-refresh and the state
 * layout's retry both repeat the current query from the start.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.RepeatCallFilter;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.RvRecommendCourseAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RecommendCourse;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.JiaYiSearchContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.JiaYiSearchPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;
import meldaria.aye_aye_paste_android.store.widget.FlowLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * <p>
 * 本类介绍：课程模块搜索界面
 */
public class JiaYiSearchActivity extends JiaYiBaseActivity implements JiaYiSearchContract.View,
        OnRefreshLoadmoreListener {

    @Override
    protected int contentView() {
        return R.layout.activity_jiayi_search;
    }

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_null_history)
    TextView tv_null_history;
    @BindView(R.id.flow_history)
    FlowLayout flow_history;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.iv_search_delete)
    ImageView iv_search_delete;
    /**
     * Created in presenter() and used by every search path, so searches rely on the base class
     * having called presenter() first.
     */
    private JiaYiSearchPresenter mPresenter;
    /**
     * Created lazily on the first result set; null until then.
     */
    private RvRecommendCourseAdapter mRecommendCourseAdapter;

    @Override
    protected void initView() {
        // Opens the keyboard on the search box as soon as the screen is built.
        UiUtils.showSoftInput(et_search);
        mNavigationView.setVisibility(View.GONE);
        setStateLayout(StateLayout.STATE_SUCCESS);
        // The page-level state and the results area's own state layout are separate; both start as
        // loaded, so the history panel shows with no spinner.
        state_layout.setStateLayout(StateLayout.STATE_SUCCESS);
        state_layout.setEmptyDrawable(R.drawable.empty_no_page);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setHistoryData();
    }

    @Override
    protected void initListener() {
        // The activity receives the results area's retry events and handles them in onStateError
        // and onStateEmpty.
        state_layout.setOnStateErrorListener(this);
        state_layout.setOnStateEmptyListener(this);
        pull_to_refresh.setOnRefreshLoadMoreListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty or whitespace-only box triggers the switch back to history; typing
                // itself never starts a search.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ll_history.setVisibility(View.VISIBLE);
                    pull_to_refresh.setVisibility(View.GONE);
                    state_layout.setStateLayout(StateLayout.STATE_SUCCESS);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action, and also any key event whose code is
                // KEYCODE_UNKNOWN; returning true consumes it so the default editor action is
                // skipped.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && KeyEvent.KEYCODE_UNKNOWN == event.getKeyCode())) {
                    searchCourse();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected BasePresenter presenter() {
        mPresenter = new JiaYiSearchPresenter(this);
        return mPresenter;
    }

    /**
     * 供匿名内部类调用搜索
     */
    static void invokeSearchCourse(JiaYiSearchActivity activity) {
        // Gives anonymous listeners a way to run the private search through the activity passed
        // in.
        activity.searchCourse();
    }

    private void searchCourse() {
        // The query is trimmed, so "  java " is searched and saved as "java"; a blank box does
        // nothing.
        String searchName = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(searchName)) {
            return;
        }
        KeyboardUtils.hideSoftInput(et_search);
        // The query is stored in history before the request, so it is kept even if the search
        // fails.
        StorageUtils.putSearchHistory(searchName);
        // true asks the presenter for a fresh search, as onRefresh does; onLoadmore passes false
        // for the next page.
        mPresenter.productSearch(true, searchName);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.fl_back,R.id.tv_search, R.id.iv_delete, R.id.iv_search_delete})
    public void bkOnClick(View v) {
        // Drops the click if RepeatCallFilter reports a repeat for this view id, on top of Butter
        // Knife's own debouncing.
        if (RepeatCallFilter.isDuplicateCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_delete:
                deleteHistory();
                break;
            case R.id.tv_search:
                searchCourse();
                break;
            case R.id.iv_search_delete:
                // Clearing the text also fires afterTextChanged, which switches back to the
                // history panel.
                et_search.setText("");
                break;
            case R.id.fl_back:
                // A hidden history panel means results are showing, so back returns to history;
                // otherwise it closes the screen, as onBackPressed does.
                if (ll_history.getVisibility() == View.GONE) {
                    ll_history.setVisibility(View.VISIBLE);
                    pull_to_refresh.setVisibility(View.GONE);
                    state_layout.setStateLayout(StateLayout.STATE_SUCCESS);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 清空搜索历史
     */
    private void deleteHistory() {
        // With no history chips there is nothing to delete, so no confirmation dialog opens.
        if (flow_history.getChildCount() == 0) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_jiayi_common, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_commit = view.findViewById(R.id.tv_commit);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("确定要删除全部历史记录吗？");
        // The adapter has no items, so the dialog's body stays empty and only the header view with
        // its buttons is shown.
        ArrayAdapter adapter = new ArrayAdapter(JiaYiSearchActivity.this, android.R.layout.simple_list_item_1);
        DialogPlus dialog = DialogPlus
                .newDialog(JiaYiSearchActivity.this)
                .setContentBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setHeader(view)
                .setAdapter(adapter)
                .create();
        dialog.show();
        // The listeners capture the local dialog, so the buttons can close it after it has been
        // shown.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // History is cleared before the chip list is rebuilt, so the rebuild finds no
                // history and shows the empty-history text.
                StorageUtils.clearSearchHistory();
                invokeSetHistoryData(JiaYiSearchActivity.this);
            }
        });
    }

    @Override
    public void onStateError() {
        // Retrying repeats the current box text as a fresh search.
        mPresenter.productSearch(true, et_search.getText().toString().trim());
    }

    @Override
    public void onStateEmpty() {
        mPresenter.productSearch(true, et_search.getText().toString().trim());
    }

    @Override
    public void onBackPressed() {
        if (ll_history.getVisibility() == View.GONE) {
            ll_history.setVisibility(View.VISIBLE);
            pull_to_refresh.setVisibility(View.GONE);
            state_layout.setStateLayout(StateLayout.STATE_SUCCESS);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setCourseList(List<RecommendCourse.ListBean> list) {
        if (mRecommendCourseAdapter == null) {
            mRecommendCourseAdapter = new RvRecommendCourseAdapter(this, list);
            pull_to_refresh.setAdapter(mRecommendCourseAdapter);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mRecommendCourseAdapter.setNewData(list);
        }
        // Rebuilds the chips so the query saved in searchCourse appears the next time history is
        // shown.
        setHistoryData();
        ll_history.setVisibility(View.GONE);
        pull_to_refresh.setVisibility(View.VISIBLE);
        // Prepares the message the state layout shows if this query finds nothing, quoting the
        // trimmed query.
        state_layout.setEmptyText("没有找到与" + "\"" + et_search.getText().toString().trim() + "\"" + "相关的结果换个关键词试试");
    }

    /**
     * 供匿名内部类刷新搜索历史
     *
     * @param activity 要刷新搜索历史的界面
     */
    static void invokeSetHistoryData(JiaYiSearchActivity activity) {
        activity.setHistoryData();
    }

    /**
     * 设置搜索历史
     */
    private void setHistoryData() {
        // Old chips are removed first so repeated calls do not add duplicates.
        flow_history.removeAllViews();
        final String[] history = StorageUtils.getSearchHistory();
        // A null history shows the empty-history text; a non-null empty array hides it and adds no
        // chips.
        tv_null_history.setVisibility(history == null ? View.VISIBLE : View.GONE);
        if (history == null) {
            return;
        }
        int padding = (int) UiUtils.getDimension(R.dimen.x42);
        int padding_y = (int) UiUtils.getDimension(R.dimen.y4);
        // TextView.setTextSize takes sp by default, so the pixel dimension is converted first.
        int textSize = ConvertUtils.px2sp(UiUtils.getDimension(R.dimen.x30));
        // Entries are added from the end of the array, so for ["a", "b", "c"] the chips read c, b,
        // a.
        for (int i = history.length - 1; i >= 0; i--) {
            TextView textView = new TextView(this);
            textView.setText(history[i]);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, padding_y, padding, padding_y);
            textView.setTextSize(textSize);
            textView.setTextColor(UiUtils.getColor(R.color.c_9494ae));
            textView.setBackground(UiUtils.getDrawable(R.drawable.shape_rectangle_corners_10px_solid_cf5f5f9));
            flow_history.addView(textView);
            // A final copy of the loop index is needed for the anonymous listener to capture it.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_search.setText(history[finalI]);
                    // Puts the cursor after the filled-in text before the search runs.
                    et_search.setSelection(history[finalI].length());
                    invokeSearchCourse(JiaYiSearchActivity.this);
                }
            });
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down refresh repeats the current box text as a fresh search; loading more passes
        // false for the next page.
        mPresenter.productSearch(true, et_search.getText().toString().trim());
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        mPresenter.productSearch(false, et_search.getText().toString().trim());
    }

    @Override
    public void setPageStateLayout(Throwable e, List list) {
        // Passes the error or result list to the state layout, which picks the error, empty or
        // loaded view.
        state_layout.setStateLayout(e, list);
    }

    @Override
    public void finishRefresh() {
        pull_to_refresh.finishRefresh();
    }

    @Override
    public void setLoadMoreByTotal(int total) {
        // Passes the total count to the list view, which uses it to decide whether more pages can
        // load.
        pull_to_refresh.setLoadMoreByTotal(total);
    }
}
