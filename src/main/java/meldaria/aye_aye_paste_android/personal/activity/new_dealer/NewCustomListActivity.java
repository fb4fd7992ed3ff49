/*
 * Shows one member's name, level and a paged list of the people under them, fetched from one of
 * two endpoints chosen by the isMoxaStick extra, and lets the user drill down by opening another
 * instance of itself for a tapped row. onCreate binds the views; initView then reads the mode and
 * the laiaiNumber id and wires the list, and initData fills the header and requests page 1. The
 * shared pageIndex field drives paging: load-more and the StoreRefreshEvent handler call the same
 * mode-specific loader, the event first resetting pageIndex to 1. Page 1 replaces the rows and
 * sets the team count, later pages append, and each successful response advances pageIndex.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.adapter.NewMyCustomerAdapter;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewTeamListBean;
import meldaria.aye_aye_paste_android.store.event.StoreRefreshEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewCustomListActivity extends BaseActivity implements OnLoadmoreListener {

    @BindView(R.id.awc_tab_title)
    TextView mAwcTabTitle;
    @BindView(R.id.awc_name_tv)
    TextView mAwcNameTv;
    @BindView(R.id.awc_team_count_tv)
    TextView mAwcTeamCountTv;
    @BindView(R.id.awc_agent_level_tv)
    TextView mAwcAgentLevelTv;
    @BindView(R.id.awc_bptrv)
    BasePullToRefreshView mAwcBptrv;
    @BindView(R.id.awc_empty_iv)
    LinearLayout mAwcEmptyIv;
    private NewMyCustomerAdapter adapter;
    /**
     * Next page to request, starting at 1. The loaders read it both to build the request and to
     * decide whether a response replaces or appends rows, and add one after each successful
     * response.
     */
    private int pageIndex = 1;
    /**
     * Id whose list is shown, taken from the laiaiNumber extra; it is 0 when the extra is absent.
     */
    private int customerId;

    /**
     * When true: the team-list endpoint, retail-type level names and getAgentLevel for drill-down.
     * When false: the customer-record endpoint, agent-level names and getNewAgentLevel. Read from
     * the isMoxaStick extra and passed on to every drill-down screen.
     */
    private boolean moxaStickMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_new_custom_list);
        // Binding must come before initView and initData, because both use the bound view fields.
        ButterKnife.bind(this);
        EventBusUtils2.register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    private void initView() {
        moxaStickMode = getIntent().getBooleanExtra("isMoxaStick", false);
        if (moxaStickMode) {
            mAwcTabTitle.setText("会员管理");
        }
        customerId = getIntent().getIntExtra("laiaiNumber", 0);
        // Pull-down refresh is off, so page 1 is reloaded only by a StoreRefreshEvent; reaching
        // the end of the list triggers onLoadmore.
        mAwcBptrv.setEnableRefresh(false);
        mAwcBptrv.setOnLoadMoreListener(NewCustomListActivity.this);
        adapter = new NewMyCustomerAdapter();
        // The lambda only forwards to onItemClick, which reads the row from the field adapter, not
        // from the lambda's parameter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        mAwcBptrv.setLayoutManager(new LinearLayoutManager(this));
        mAwcBptrv.setAdapter(adapter);
    }

    private void initData() {
        showAgentInfo();
        if (moxaStickMode) {
            loadTeamList();
        } else {
            loadCustomerList();
        }
    }

    private void showAgentInfo() {
        String realName = getIntent().getStringExtra("RealName");
        mAwcNameTv.setText(realName);
        int agentLevel = getIntent().getIntExtra("AgentLevel", 0);
        // The same level number is named through a different lookup per mode. onItemClick passes
        // getAgentLevel or getNewAgentLevel to match the lookup used by the next screen.
        String agentLevelName = moxaStickMode ? AgentInfoUtils.getRetailTypeName(agentLevel) : AgentInfoUtils.getAgentLevelName(agentLevel);
        mAwcAgentLevelTv.setText(agentLevelName);
    }

    private void loadCustomerList() {
        HttpRequest.post(ApiRequests.getLaiaiRecords(String.valueOf(customerId), pageIndex), new AbsCallback<JSONObject>() {
            // pageIndex stays put on failure, so the next load-more asks for the same page again.
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dev.utils.app.toast.ToastUtils.showShort(NewCustomListActivity.this, "网络请求失败");
                // Stops the loading indicators; when the failed page is 1, this also shows the
                // empty layout if no rows are loaded.
                finishLoading(pageIndex);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                CodeData codeData = CodeData.getCodeData(result.toString());
                if (codeData.isCodeSuccess()) {
                    Gson gson = new Gson();
                    NewTeamListBean teamListBean = gson.fromJson(result.toString(), NewTeamListBean.class);
                    NewTeamListBean.DataBean dataBean = teamListBean.getData();
                    // Trace: the first response arrives with pageIndex 1, so it sets the count
                    // label, replaces the rows, and pageIndex becomes 2. The next load-more asks
                    // for page 2, appends its rows and lets setLoadMoreByTotal work from the
                    // total, then pageIndex becomes 3.
                    if (pageIndex == 1) {
                        mAwcTeamCountTv.setText(String.format("团队人数：%s", dataBean.getTeamNum()));
                        adapter.setNewData(dataBean.getList());
                        // An empty page 1 makes updateEmptyView swap the list for the empty
                        // layout.
                        updateEmptyView();
                    } else {
                        // A null list on a later page is skipped rather than appended.
                        if (dataBean.getList() != null) {
                            adapter.addData(dataBean.getList());
                        }
                        mAwcBptrv.setLoadMoreByTotal(dataBean.getTotal());
                    }
                    pageIndex++;
                } else {
                    // A non-success code leaves pageIndex unchanged and shows the server's
                    // message.
                    dev.utils.app.toast.ToastUtils.showShort(NewCustomListActivity.this, codeData.getMsg());
                }
            }
        });
    }

    private void loadTeamList() {
        // Team mode uses the same page handling as loadCustomerList. It differs in the endpoint,
        // in going through HttpRequest.send instead of post, and in the wording of the count
        // label.
        HttpRequest.send(ApiRequests.getTeamMembersInfoList(String.valueOf(customerId), pageIndex), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dev.utils.app.toast.ToastUtils.showShort(NewCustomListActivity.this, "网络请求失败");
                finishLoading(pageIndex);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                CodeData codeData = CodeData.getCodeData(result.toString());
                if (codeData.isCodeSuccess()) {
                    Gson gson = new Gson();
                    NewTeamListBean teamListBean = gson.fromJson(result.toString(), NewTeamListBean.class);
                    NewTeamListBean.DataBean dataBean = teamListBean.getData();
                    if (pageIndex == 1) {
                        mAwcTeamCountTv.setText(String.format("团队人数(包括本人)：%s", dataBean.getTeamNum()));
                        adapter.setNewData(dataBean.getList());
                        updateEmptyView();
                    } else {
                        if (dataBean.getList() != null) {
                            adapter.addData(dataBean.getList());
                        }
                        mAwcBptrv.setLoadMoreByTotal(dataBean.getTotal());
                    }
                    pageIndex++;
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(NewCustomListActivity.this, codeData.getMsg());
                }
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row from the field adapter; the null check skips positions that have no
        // item.
        NewTeamListBean.DataBean.ListBean listBean = this.adapter.getItem(position);
        if (listBean != null) {
            // Opens a fresh copy of this screen for the tapped member with the same mode, so each
            // tap goes one level deeper in the hierarchy.
            ActivityNavigator.openIntent(NewCustomListActivity.this, new Intent(NewCustomListActivity.this, NewCustomListActivity.class)
                    .putExtra("laiaiNumber", listBean.getLaiaiNumber()).putExtra("RealName", listBean.getRealName())
                    .putExtra("AgentLevel", moxaStickMode ? listBean.getAgentLevel() : listBean.getNewAgentLevel()).putExtra("isMoxaStick", moxaStickMode));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreRefreshEvent eventMessage) {
        // This reloads page 1 through the endpoint of the active mode.
        pageIndex = 1;
        if (moxaStickMode) {
            loadTeamList();
        } else {
            loadCustomerList();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Requests the page that pageIndex points at, which is the one after the last successful
        // load.
        if (moxaStickMode) {
            loadTeamList();
        } else {
            loadCustomerList();
        }
    }

    @OnClick({R.id.awc_back_rl})
    public void bkOnClick(View view) {
        // This is the only view wired to this handler, and it calls
        // ActivityNavigator.finishAllActivities rather than finish().
        if (view.getId() == R.id.awc_back_rl) {
            ActivityNavigator.finishAllActivities(NewCustomListActivity.this);
        }
    }

    /**
     * 加载完成
     */
    private void finishLoading(int pageIndex) {
        // The view field is null once bindings are cleared, so the indicators are stopped only
        // while it is set.
        if (mAwcBptrv != null) {
            mAwcBptrv.finishLoadmore();
            mAwcBptrv.finishRefresh();
        }
        // The empty layout is re-evaluated only when the finished page is 1.
        if (pageIndex == 1) {
            updateEmptyView();
        }
    }

    /**
     * 更新空白页
     */
    private void updateEmptyView() {
        // A null adapter counts as empty. Any row at all shows the list and hides the empty
        // layout.
        if (adapter != null && adapter.getData().size() > 0) {
            mAwcBptrv.setVisibility(View.VISIBLE);
            mAwcEmptyIv.setVisibility(View.GONE);
        } else {
            mAwcBptrv.setVisibility(View.GONE);
            mAwcEmptyIv.setVisibility(View.VISIBLE);
        }
    }
}
