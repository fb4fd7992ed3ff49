/*
 * Shows a pull-to-refresh list of featured homework entries, which the presenter loads and returns
 * through the View callbacks. The base activity's hooks create the presenter and hook up refresh
 * and load-more. Then initData reads the intent extras and requests the first page. Each refresh,
 * load-more, empty-state or error-state event calls excellentTast again: true requests from the
 * start and false requests the next page. Tapping a row opens the detail screen, using the course
 * id and user task id of the tapped entry.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.ChoicenessWorkAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChoicenessWork;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.ChoicenessWorkContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.ChoicenessWorkPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 精选作业
 */
public class ChoicenessWorkActivity extends JiaYiBaseActivity implements ChoicenessWorkContract.View, OnRefreshLoadmoreListener {
    /**
     * Assigned only inside presenter(); initData, the refresh callbacks and the item click all
     * dereference it, so presenter() must run before any of them.
     */
    private ChoicenessWorkPresenter mPresenter;
    private ChoicenessWorkAdapter mChoicenessWorkAdapter;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    @Override
    protected BasePresenter presenter() {
        return mPresenter = new ChoicenessWorkPresenter(this);
    }

    @Override
    protected int contentView() {
        return R.layout.activity_choiceness_work;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("精选作业");
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Lets the presenter read its launch extras before the first request is built.
        mPresenter.getIntentExtras(this);
        mPresenter.excellentTast(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 刷新
        mPresenter.excellentTast(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // 加载更多
        mPresenter.excellentTast(false);
    }

    @Override
    public void setLoadMoreByTotal(int totalNum) {
        pull_to_refresh.setLoadMoreByTotal(totalNum);
    }

    @Override
    public void finishRefresh() {
        pull_to_refresh.finishRefresh();
    }

    @Override
    public void setChoicenessWorkList(List<ChoicenessWork.ListBean> choicenessWorkList) {
        // The adapter and layout manager are created once, on the first delivery; later deliveries
        // only swap the data via setNewData, so the RecyclerView keeps the same adapter.
        if (mChoicenessWorkAdapter == null) {
            mChoicenessWorkAdapter = new ChoicenessWorkAdapter(this, choicenessWorkList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mChoicenessWorkAdapter);
        } else {
            mChoicenessWorkAdapter.setNewData(choicenessWorkList);
        }

        // Re-set on every delivery, replacing the previous listener. The tapped entry is read from
        // the presenter's own mChoicenessWorkList, not from the list passed in, so that list must
        // stay in the same order as the adapter's rows.
        mChoicenessWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChoicenessWork.ListBean excellentUserTast = mPresenter.mChoicenessWorkList.get(position);
                JiaYiIntentUtils.choicenessWorkDetail(ChoicenessWorkActivity.this,
                        excellentUserTast.courseId, excellentUserTast.userTaskId);
            }
        });
    }

    /**
     * An empty or failed screen retries from the first page, just like pull-to-refresh.
     */
    @Override
    public void onStateEmpty() {
        // 重试
        mPresenter.excellentTast(true);
    }

    @Override
    public void onStateError() {
        // 重试
        mPresenter.excellentTast(true);
    }
}
