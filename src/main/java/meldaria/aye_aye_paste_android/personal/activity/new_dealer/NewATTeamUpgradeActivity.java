/*
 * Shows lower-level members' upgrade applications in a list that grows by load-more, and lets the
 * user agree to or reject each one. onCreate builds the title bar and the list, then loads page 1.
 * Each load-more asks for the next page, and the page counter advances only on a successful reply.
 * Tapping agree or reject on a row opens a confirm dialog whose right button sends the audit with
 * status 1 or 2. A successful audit posts TeamUpgradeEvent and closes the screen rather than
 * updating the list.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.adapter.NewMyTeamUpgradeAdapter;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewApplyListBean;
import meldaria.aye_aye_paste_android.personal.widget.NewEmtyView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.event.TeamUpgradeEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dev.utils.app.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 团队升级（艾条）：下级会员的升级申请，同意或拒绝
 */

public class NewATTeamUpgradeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Bound by ButterKnife.bind in initView, so it is null until initView runs.
     */
    @BindView(R.id.mRefreshView)
    BasePullToRefreshView mRefreshView;

    /**
     * Filled by loadApplyList: the first page replaces its data and later pages are appended.
     */
    private NewMyTeamUpgradeAdapter adapter;
    /**
     * The next page to request, starting at 1. After a successful page 1 it becomes 2, so the next
     * load-more asks for page 2.
     */
    private int page = 1;
    /**
     * The layout of the latest load-more, kept so a failed load can end its loading state. It is
     * null until the first load-more.
     */
    private RefreshLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window's contents out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.new_activity_team_upgrade);
        // initTopTitle finds the title bar with findViewById, so it works before the ButterKnife
        // binding in initView.
        initTopTitle();
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        adapter = new NewMyTeamUpgradeAdapter();
        adapter.setEmptyView(new NewEmtyView(this).setEmptyImage(R.drawable.me_manage_upgrade).setEmptyText("暂无新增成员"));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshView.setRecyclerViewBackground(Color.parseColor("#F7F7F7"));
        mRefreshView.setAdapter(adapter);
        // Pull-to-refresh is off, so the list only grows by load-more; the first page is fetched
        // directly at the end of initView.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setEnableLoadMore(true);
        mRefreshView.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        loadApplyList();// 加载升级列表数据
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadingLayout = refreshLayout;
        loadApplyList();// 加载升级列表数据
    }

    private void finishApplyListLoadMore() {
        // Null when the first page load fails, since no load-more has started yet; in that case
        // nothing is finished.
        if (loadingLayout != null)
            loadingLayout.finishLoadmore(false);
    }

    private void initTopTitle() {
        CustomTopView topTitle = (CustomTopView) findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "团队升级");
        TopViewUtils.initBack(topTitle);
    }

    private void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        // Reads the row from the adapter field, not the callback's argument; a null item ignores
        // the tap.
        NewApplyListBean.DataBean.ListBean item = adapter.getItem(position);
        if (item != null) {
            switch (view.getId()) {
                case R.id.itu_agree_btn:
                    // Status 1 agrees and 2 rejects. Once the dialog is confirmed, either one goes
                    // to auditMoxaStickAgentApply with the application id.
                    showConfirmDialog(String.format("同意%s申请成为%s", item.getApplyRealName(), AgentInfoUtils.getAgentLevelName(item.getApplyAgentLevel())), item.getApplyId(), 1);
                    break;
                case R.id.itu_disagree_btn:
                    showConfirmDialog(String.format("拒绝%s申请成为%s", item.getApplyRealName(), AgentInfoUtils.getAgentLevelName(item.getApplyAgentLevel())), item.getApplyId(), 2);
                    break;
            }
        }
    }

    private void loadApplyList() {
        // Requests the current page of the application list; the reply is parsed into
        // NewApplyListBean.
        HttpRequest.postJsonAction(ApiRequests.getAgentApplyInfoList(2, page), new AbsCallback<NewApplyListBean>() {
            @Override
            public void onSuccess(HttpRequest2 request, NewApplyListBean bean) {
                // page advances only on a success reply. Unsuccessful replies and network failures
                // show a message and end the load-more.
                if (bean.isSuccess()) {
                    // Page 1 replaces the whole list; a later page is appended only when its list
                    // is not null.
                    if (page == 1) {
                        adapter.setNewData(bean.getData().getList());
                    } else {
                        if (bean.getData().getList() != null)
                            adapter.addData(bean.getData().getList());
                    }
                    // The reply's total goes to the refresh view after the data is in place and
                    // before page moves on.
                    mRefreshView.setLoadMoreByTotal(bean.getData().getTotal());
                    page++;
                } else {
                    ToastUtils.showShort(mContext, "加载升级列表失败");
                    finishApplyListLoadMore();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort(mContext, "加载升级列表失败，请检查网络");
                finishApplyListLoadMore();
            }
        });
    }

    private void showConfirmDialog(String title, int applyId, int applyStatus) {
        // The left button does nothing here; only the right button sends the audit.
        new BaseDialog(mContext, title, new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                HttpRequest.submit(ApiRequests.auditMoxaStickAgentApply(applyId, applyStatus), new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // A network failure only shows a message, and the list and the screen are
                        // left as they are.
                        ToastUtils.showShort(mContext, "子经销商升级操作失败，请检查网络");
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                        // The audit reply says success and its message as NewATMemberUpgradeAdapter
                        // reads them. The message is shown whether it succeeded or not.
                        ToastUtils.showShort(NewATTeamUpgradeActivity.this, jsonObject.optString("msg"));
                        // Only success produces a TeamUpgradeEvent and closes this screen.
                        // Otherwise the screen stays open and the list is left as it is.
                        if (jsonObject.optBoolean("success")) {
                            // The event is posted before finish, so subscribers hear of the change
                            // as this screen closes.
                            EventBus.getDefault().post(new TeamUpgradeEvent());
                            finish();
                        }
                    }
                });
            }
        }).show();
    }
}
