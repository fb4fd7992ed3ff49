/*
 * Shows the signed-in agent's name and level above a paged list of team members. Page 1 is loaded
 * on create and again whenever a TeamListRefreshEvent arrives; later pages are loaded on
 * load-more. pageIndex is the shared cursor: a reset to 1 makes the next response replace the
 * list, and each successful response moves it forward. Tapping a member opens that member's
 * customer list, and the header entries open the upgrade screens. The activity registers with the
 * event bus in onCreate and unregisters in onDestroy.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.bean.RetailTokenBean;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.adapter.NewMyATCustomerAdapter;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewTeamListBean;
import meldaria.aye_aye_paste_android.store.event.TeamListRefreshEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class NewWaitATConfirmActivity extends BaseActivity implements OnLoadmoreListener {

    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;

    @BindView(R.id.awc_back_rl)
    RelativeLayout mAwcBackRl;
    @BindView(R.id.awc_title_rl)
    RelativeLayout mAwcTitleRl;
    @BindView(R.id.awc_name_tv)
    TextView mAwcNameTv;
    @BindView(R.id.awc_agent_level_tv)
    TextView mAwcAgentLevelTv;
    @BindView(R.id.awc_my_upgrade_tv)
    TextView mAwcMyUpgradeTv;
    @BindView(R.id.awc_team_upgrade_fl)
    FrameLayout mAwcTeamUpgradeFl;
    @BindView(R.id.awc_team_count_tv)
    TextView mAwcTeamCountTv;
    @BindView(R.id.awc_add_client_tv)
    TextView mAwcAddClientTv;
    @BindView(R.id.awc_bptrv)
    BasePullToRefreshView mAwcBptrv;
    @BindView(R.id.awc_empty_iv)
    LinearLayout mAwcEmptyIv;
    @BindView(R.id.awc_add_client_red_iv)
    ImageView mAwcAddClientRedIv;
    @BindView(R.id.awc_team_upgrade_tv)
    TextView mAwcTeamUpgradeTv;
    @BindView(R.id.awc_team_upgrade_red_iv)
    ImageView mAwcTeamUpgradeRedIv;
    private NewMyATCustomerAdapter customerAdapter;
    /**
     * Next page to request; it starts at 1, and that value also tells loadTeamList to replace the
     * list rather than add to it.
     */
    private int pageIndex = 1;

    private void showUserInfo() {
        // Reads the stored agent info; agentLevel is kept as a string and parsed to an int, which
        // throws if it is not numeric.
        RetailTokenBean.DataBean.MoxaStickLoginResult info = AgentInfoUtils.loadAgentInfo().moxaStickLoginResult;
        mAwcNameTv.setText(info.realName);
        mAwcAgentLevelTv.setText(AgentInfoUtils.getRetailTypeName(Integer.parseInt(info.agentLevel)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeamListRefreshEvent event) {
        // Resetting to 1 makes the next response replace the list and refresh the team count.
        pageIndex = 1;
        loadTeamList();
    }

    private void loadTeamList() {
        // The page number sent is the current pageIndex, read when the request is built.
        HttpRequest.get(ApiRequests.getTeamMembersInfoList(PreDealUtils.withAccountNumber(""), pageIndex), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest2, JSONObject jsonObject) {
                dev.utils.app.logger.DevLogger.d("" + jsonObject.toString());
                CodeData mCodeData = CodeData.getCodeData(jsonObject.toString());
                if (mCodeData.isCodeSuccess()) {
                    Gson gson = new Gson();
                    NewTeamListBean info = gson.fromJson(jsonObject.toString(), NewTeamListBean.class);
                    NewTeamListBean.DataBean data = info.getData();
                    // Page 1 sets the team count text, replaces the adapter data and updates the
                    // empty view. Later pages add any rows and let the view work out from the
                    // total whether more can load.
                    if (pageIndex == 1) {
                        mAwcTeamCountTv.setText(String.format("团队人数(包括本人)：%s", data.getTeamNum()));
                        customerAdapter.setNewData(data.getList());
                        updateEmptyState();
                    } else {
                        if (data.getList() != null) {
                            customerAdapter.addData(data.getList());
                        }
                        mAwcBptrv.setLoadMoreByTotal(data.getTotal());
                    }
                    // Advances only after a successful response, so a failed or rejected page is
                    // requested again next time. After page 1 succeeds, load-more asks for page 2.
                    pageIndex++;
                    // The red dots show only when the server reports pending new customers or team
                    // promotions.
                    if (mAwcAddClientRedIv != null) {
                        mAwcAddClientRedIv.setVisibility(data.getAddCustomerCount() > 0 ? View.VISIBLE : View.GONE);
                    }
                    if (mAwcTeamUpgradeRedIv != null) {
                        mAwcTeamUpgradeRedIv.setVisibility(data.getTeamPromotionCount() > 0 ? View.VISIBLE : View.GONE);
                    }

                } else {
                    dev.utils.app.toast.ToastUtils.showShort(NewWaitATConfirmActivity.this, mCodeData.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception e) {

            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem yields null when position is outside the data, so nothing opens then.
        NewTeamListBean.DataBean.ListBean listBean = customerAdapter.getItem(position);
        if (listBean != null) {
            // isMoxaStick is always sent as true from this screen.
            ActivityNavigator.openIntent(this, new Intent(this, NewCustomListActivity.class)
                    .putExtra("laiaiNumber", listBean.getLaiaiNumber())
                    .putExtra("RealName", listBean.getRealName())
                    .putExtra("AgentLevel", listBean.getAgentLevel())
                    .putExtra("isMoxaStick", true)
            );
        }
    }

    private void onLoadFinished(int result) {
        if (mAwcBptrv != null) {
            mAwcBptrv.finishLoadmore();
            mAwcBptrv.finishRefresh();
        }
        if (result == 1) {
            updateEmptyState();
        }
    }

    private void updateEmptyState() {
        // The list shows only when the adapter holds at least one member; otherwise the empty
        // layout shows.
        if (customerAdapter != null && customerAdapter.getData().size() > 0) {
            mAwcBptrv.setVisibility(View.VISIBLE);
            mAwcEmptyIv.setVisibility(View.GONE);
        } else {
            mAwcBptrv.setVisibility(View.GONE);
            mAwcEmptyIv.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        showUserInfo();
        loadTeamList();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Pull-to-refresh is turned off, so the list changes only through load-more or a refresh
        // event.
        mAwcBptrv.setEnableRefresh(false);
        mAwcBptrv.setOnLoadMoreListener(this);
        customerAdapter = new NewMyATCustomerAdapter();
        // The lambda forwards to onItemClick, which reads the member from this activity's adapter.
        customerAdapter.setOnItemClickListener((adapter, view, position) ->
                onItemClick(adapter, view, position));
        mAwcBptrv.setLayoutManager(new LinearLayoutManager(this));
        mAwcBptrv.setAdapter(customerAdapter);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Uses the current pageIndex, which already points past the last page loaded.
        loadTeamList();
    }

    @OnClick({R.id.awc_back_rl, R.id.awc_my_upgrade_tv, R.id.awc_team_upgrade_tv, R.id.awc_add_client_tv})
    public void bkOnClick(View view) {
        switch (view.getId()) {
            case R.id.awc_back_rl:
                // Back closes all activities through ActivityNavigator, not just this one.
                ActivityNavigator.finishAllActivities(this);
                break;
            case R.id.awc_my_upgrade_tv:
                ActivityNavigator.openClass(this, NewATMyUpgradeActivity.class);
                break;
            case R.id.awc_team_upgrade_tv:
                ActivityNavigator.openClass(this, NewATTeamUpgradeActivity.class);
                break;
            case R.id.awc_add_client_tv:
                ActivityNavigator.openClass(this, NewATMemberUpgradeActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_wait_at_confirm);
        ButterKnife.bind(this);
        // Registered before the first load, so a refresh event posted during loading is also
        // received.
        EventBusUtils2.register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the event bus no longer delivers to this
        // activity.
        EventBusUtils2.unregister(this);
    }
}
