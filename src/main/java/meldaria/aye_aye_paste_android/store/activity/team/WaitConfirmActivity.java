/*
 * Shows the current user's sub-agents awaiting confirmation as a paged list, under a header with
 * the user's name, agent level and team size. onCreate binds the views, then initData fills the
 * header and fetches page 1. The header comes from the cached login data, or from a
 * primary-account lookup when the account is bound. Load-more appends further pages to the shared
 * customers list and page counter. Tapping a row opens a customer screen for that user, and the
 * adapter's demote callback asks for confirmation, sends the request and reloads from page 1 on
 * success.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.adapter.team.MyCustomerAdapter;
import meldaria.aye_aye_paste_android.store.bean.SubAgentListBean;
import meldaria.aye_aye_paste_android.store.bean.team.PrimaryAccountBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 功能描述：待确认页面
 */

public class WaitConfirmActivity extends BaseActivity implements OnLoadmoreListener, MyCustomerAdapter.CustomerListener {
    @BindView(R.id.awc_back_rl)
    RelativeLayout mAwcBackRl;
    @BindView(R.id.awc_title_rl)
    RelativeLayout mAwcTitleRl;
    @BindView(R.id.awc_name_tv)
    TextView mAwcNameTv;
    @BindView(R.id.awc_team_count_tv)
    TextView mAwcTeamCountTv;
    @BindView(R.id.awc_agent_level_tv)
    TextView mAwcAgentLevelTv;
    @BindView(R.id.awc_add_client_tv)
    TextView mAwcAddClientTv;
    @BindView(R.id.awc_team_upgrade_tv)
    TextView mAwcTeamUpgradeTv;
    @BindView(R.id.awc_my_upgrade_tv)
    TextView mAwcMyUpgradeTv;
    @BindView(R.id.awc_bptrv)
    BasePullToRefreshView mAwcBptrv;
    @BindView(R.id.awc_empty_iv)
    ImageView mAwcEmptyIv;
    /**
     * Rows handed to the adapter: replaced by a refresh, appended to by load-more, and null until
     * a response with msg "1" arrives.
     */
    private MyCustomerAdapter adapter;
    private LoginBean loginBean;
    private String userId;
    private String teamCount = "";
    private List<SubAgentListBean.AllBean> customers;
    /**
     * Last requested page, counted from 1, and put back to its previous value when that request
     * fails.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_wait_confirm);
        ButterKnife.bind(this);
        // Views must be bound before initData, because both the header and the list write into
        // them.
        initView();
        initData();
    }

    private void loadLoginInfo() {
        loginBean = UserLoginManager.INSTANCE.loginBean;
        userId = PriceFormatUtils.getUserId();
    }

    @Override
    public void onItemClick(int pos) {
        // pos indexes the shared customers list, the same list the adapter was last given through
        // setNewData.
        SubAgentListBean.AllBean user = customers.get(pos);

        // This local list shadows the field and holds only the tapped row, so the next screen
        // receives a one-element list.
        List<SubAgentListBean.AllBean> customers = new ArrayList<>();
        customers.add(user);
        ActivityNavigator.openMyCustomers(this, user.getUserID(), customers);

    }

    private void initData() {
        // Must run first: setUserInfo reads loginBean, and loadSubAgents sends userId.
        loadLoginInfo();
        setUserInfo();

        loadSubAgents(true);
    }

    private void initView() {
        ButterKnife.bind(this);
        // Only load-more is wired up; a full reload goes through loadSubAgents(true) instead of
        // pull-to-refresh.
        mAwcBptrv.setEnableRefresh(false);
        mAwcBptrv.setOnLoadMoreListener(this);
    }

    /**
     * 功能描述： 获取主账号信息
     */
    private void loadPrimaryAccount(String num) {
        HttpRequest.send(ApiRequests.getUserInfoByNumber(num), new AbsCallback<String>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("获取主账号信息失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                // The raw JSON is parsed twice, first for the status code and then, on success,
                // into the full bean.
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    PrimaryAccountBean bean = gson.fromJson(result, PrimaryAccountBean.class);
                    String name = bean.getData().getRealName();
                    // Passing userType "2" with agentLevel "1" makes showUserInfo show the
                    // team-upgrade entry for the primary account.
                    showUserInfo(name, "1", "2", true);
                } else {
                    showToast("" + resultCode.getMessage());
                }
            }
        });
    }

    /**
     * A refresh resets page to 1 and shows a progress dialog; load-more increments it. Example:
     * after page 3, load-more requests page 4, and if that fails page returns to 3 so the next
     * load-more retries page 4.
     */
    private void loadSubAgents(final boolean isRefresh) {
        final int previousPage = page;
        if (isRefresh) {
            page = 1;
            showProgressDialog("加载中");
        } else {
            page++;
        }

        HttpRequest.send(ApiRequests.getUserPage(userId, String.valueOf(page)),
                new AbsCallback<SubAgentListBean>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, SubAgentListBean result) {
                        if (isRefresh) {
                            dismissProgressDialog();
                        }

                        // The list changes only when msg is "1"; otherwise the current rows are
                        // kept and shown again.
                        if (TextUtils.equals("1", result.getMsg())) {
                            List<SubAgentListBean.AllBean> data = result.getAll();
                            if (isRefresh) {
                                customers = data;
                            } else if (data != null) {
                                customers.addAll(data);
                            }
                        }

                        // Header fields come from loginBean, while the team count comes from the
                        // first row's allCount, with "0" used when that value is empty.
                        if (customers != null && customers.size() != 0) {
                            SubAgentListBean.AllBean customer = customers.get(0);
                            String realName = loginBean.getRealName();
                            final String currentUserType = loginBean.getUserType();
                            final String currentAgentLevel = loginBean.getAgentLevel();
                            teamCount = DevCommonUtils.toCheckValue("0", customer.getAllCount());
                            // Any value other than "0" counts as bound.
                            final boolean isBinding =
                                    !loginBean.getIsBinding().equals("0");
                            showUserInfo(realName, currentAgentLevel, currentUserType, isBinding);
                        }

                        refreshCustomerList();
                        // Runs after the adapter gets the new rows, so the empty-state check sees
                        // the updated data.
                        onDataLoaded(page);

                        // teamCount keeps its last value when no rows arrive; its initial "" is
                        // displayed as "0".
                        mAwcTeamCountTv.setText("团队人数(包括本人)：" + DevCommonUtils.toCheckValue("0", teamCount));
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        if (isRefresh) {
                            dismissProgressDialog();
                        }

                        // Stops the load-more footer, then rolls page back so a failed page can be
                        // requested again.
                        onDataLoaded(page);
                        page = previousPage;

                        mAwcTeamCountTv.setText("团队人数(包括本人)：" + DevCommonUtils.toCheckValue("0", teamCount));
                    }
                });
    }

    /**
     * Always stops the footer spinner. The empty state is checked only for page 1, so a short
     * later page cannot hide rows already shown.
     */
    private void onDataLoaded(int page) {
        if (mAwcBptrv != null) {
            mAwcBptrv.finishLoadmore();
        }
        if (page == 1) {
            updateEmptyView();
        }
    }

    private void refreshCustomerList() {
        // The adapter is created on the first response and registers this activity, so onItemClick
        // and demote arrive here.
        if (adapter == null) {
            adapter = new MyCustomerAdapter(this);
            adapter.setListener(this);
            adapter.setNewData(customers);
            mAwcBptrv.setLayoutManager(new LinearLayoutManager(this));
            mAwcBptrv.setAdapter(adapter);
        } else {
            adapter.setNewData(customers);
        }
    }

    private void updateEmptyView() {
        // The empty image shows when there is no adapter yet or it holds no rows.
        if (adapter != null && adapter.getData().size() > 0) {
            mAwcBptrv.setVisibility(View.VISIBLE);
            mAwcEmptyIv.setVisibility(View.GONE);
        } else {
            mAwcBptrv.setVisibility(View.GONE);
            mAwcEmptyIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For userType "2" the team-upgrade entry shows only at agentLevel "1"; for any other type it
     * depends on isBinding. Example: type "3" with isBinding false hides it.
     */
    private void showUserInfo(String name, String agentLevel, String userType, boolean isBinding) {
        mAwcNameTv.setText(name);
        mAwcAgentLevelTv.setText(AppHelper.getAgentLevelName(userType,
                agentLevel));

        if (TextUtils.equals("2", userType)) {
            if (TextUtils.equals("1", agentLevel)) {
                mAwcTeamUpgradeTv.setVisibility(View.VISIBLE);
            } else {
                mAwcTeamUpgradeTv.setVisibility(View.GONE);
            }
        } else {
            if (isBinding) {
                mAwcTeamUpgradeTv.setVisibility(View.VISIBLE);
            } else {
                mAwcTeamUpgradeTv.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.awc_my_upgrade_tv, R.id.awc_back_rl, R.id.awc_add_client_tv, R.id.awc_team_upgrade_tv})
    public void bkOnClick(View v) {
        switch (v.getId()) {
            case R.id.awc_my_upgrade_tv:
                ActivityNavigator.openClass(this, MyUpgradeActivity.class);
                break;
            case R.id.awc_add_client_tv:
                ActivityNavigator.openClass(this, MemberUpgradeActivity.class);
                break;
            case R.id.awc_team_upgrade_tv:
                ActivityNavigator.openClass(this, TeamUpgradeActivity.class);
                break;
            case R.id.awc_back_rl:
                // Back calls finishAllActivities rather than finishing only this screen.
                ActivityNavigator.finishAllActivities(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadSubAgents(false);
    }

    @Override
    public void demote(final String userId) {
        showConfirmDialog(userId);
    }

    /**
     * 功能描述: 确认提示
     */
    private void showConfirmDialog(final String userId) {
        BaseDialog dialog = new BaseDialog(this,
                "确认操作后将立即生效，请谨慎确认。", "取消", "确认", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                confirmAccount(userId);
            }
        });
        dialog.show();
        // The colour is applied after show().
        dialog.setRightTextColor(R.color.c_29cda0);
    }


    /**
     * 功能描述: 确认账号
     */
    private void confirmAccount(String userId) {
        // Uses the demoteUser request. On success it reloads from page 1 so the list reflects the
        // change, the server message is toasted for both outcomes, and a transport failure gives
        // no feedback.
        HttpRequest.sendForResult(ApiRequests.demoteUser(userId), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }

            @Override
            public void onSuccess(HttpRequest2 request, String data) {
                ResultCode resultCode = ResultCode.getResultCode(data);
                if (resultCode.isSuccess()) {
                    loadSubAgents(true);
                }
                showToast(resultCode.getMessage());
            }
        });
    }

    private void setUserInfo() {
        // An unbound account shows the cached login data at once; a bound one fetches the primary
        // account by the number from PreDealUtils.withAccountNumber("").
        if (!PriceFormatUtils.isBindAccount()) {
            String name = loginBean.getRealName();
            String userType = loginBean.getUserType();
            String agentLevel = loginBean.getAgentLevel();
            showUserInfo(name, agentLevel, userType, false);
        } else {
            String num = PreDealUtils.withAccountNumber("");
            loadPrimaryAccount(num);
        }
    }
}
