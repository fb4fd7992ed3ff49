/*
 * Shows the contract list for the signing account held by AgentInfoUtils. onCreate binds views,
 * sets up the adapter and pull-to-refresh, then loads data; the same load runs again on
 * pull-to-refresh or on an event whose code is 130. The contract-list API is called only when an
 * e-sign id exists. With no id, a failed request or a non-success result code, showList receives
 * null and the empty label is shown. Each onResume relabels the user-info button and, while no id
 * exists, raises a prompt that either closes this screen or opens user-info creation.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.ContractListAdapter;
import meldaria.aye_aye_paste_android.personal.bean.ContractListBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ClickUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * detail: 合同列表
 */
public class ContractListActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.acl_rv)
    RecyclerView mAclRv;
    @BindView(R.id.acl_empty_tv)
    TextView mAclEmptyTv;
    //新建用户 更新用户 按钮
    @BindView(R.id.acl_user_info_tv)
    TextView mAclUserInfoTv;
    @BindView(R.id.acl_manage_company_tv)
    TextView mAclManageCompanyTv;
    @BindView(R.id.acl_srl)
    SmartRefreshLayout mAclSrl;

    private ContractListAdapter adapter;

    private BaseDialog completeInfoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        ButterKnife.bind(this);
        initView();
        initData();
        initTopBar();
        EventBusUtils2.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so after the user-info screen closes, the button
        // text and the prompt reflect whether an e-sign id now exists.
        updateUserInfoLabel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    private void initTopBar() {
        TopViewUtils.setTitle(mTopTitle, "合同列表");
        TopViewUtils.setBackButton(mTopTitle);
    }

    private void initData() {
        // The id is read before the check but used only when hasEsignId is true; with no id the
        // list is cleared through showList(null), which also ends any running refresh.
        String mAccountId = AgentInfoUtils.getEsignUniqueId();
        if (AgentInfoUtils.hasEsignId()) {
            loadContracts(mAccountId);
        } else {
            showList(null);
        }
    }

    private void initView() {
        adapter = new ContractListAdapter(this);
        mAclRv.setAdapter(adapter);
        mAclRv.setLayoutManager(new LinearLayoutManager(this));
        mAclSrl.setOnRefreshListener(this);
        // Only pull-down refresh is enabled; the list is fetched in a single request with no
        // paging parameter.
        mAclSrl.setEnableRefresh(true);
        mAclSrl.setEnableLoadmore(false);
    }


    /**
     * 更新“新建/更新签署用户”相关用户信息
     */
    private void updateUserInfoLabel() {
        if (AgentInfoUtils.hasEsignId()) {
            mAclUserInfoTv.setText("更新用户信息");
        } else {
            mAclUserInfoTv.setText("创建用户信息");
            showCompleteInfoDialog();
        }
    }

    private void showCompleteInfoDialog() {
        // The guard stops onResume from stacking a second prompt while one is still on screen;
        // once dismissed, a fresh dialog replaces the stored one.
        if (completeInfoDialog != null && completeInfoDialog.isShowing()) return;
        BaseDialog dialog = new BaseDialog(this, "请先完成用户信息创建", "稍后", "去创建", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
                // "Later" finishes instances of this activity instead of leaving the user on an
                // empty list.
                ActivityNavigator.finishActivitiesOf(ContractListActivity.class);
            }

            @Override
            public void onRightClick() {
                ActivityNavigator.openContractUserInfo(ContractListActivity.this, 1);
            }
        });
        // Back presses and outside taps can't dismiss it, so the user must pick one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.show();
        completeInfoDialog = dialog;
        dialog.setRightTextColor(R.color.c_29cda0);
    }

    @Override
    @OnClick({R.id.acl_manage_company_tv, R.id.acl_user_info_tv})
    public void onClick(View v) {
        super.onClick(v);
        // Repeat clicks on the same view id within ClickUtils' interval are dropped, in addition
        // to the binding's debouncing listener.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.acl_manage_company_tv:
                ActivityNavigator.openClass(this, CompanyListActivity.class);
                break;
            case R.id.acl_user_info_tv:
                //type：1:新建api用户信息 2:更新api用户信息
                if (AgentInfoUtils.hasEsignId()) {
                    ActivityNavigator.openContractUserInfo(this, 2);
                } else {
                    ActivityNavigator.openContractUserInfo(this, 1);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Only messages with code 130 trigger a reload, delivered on the main thread because it
        // touches views; exceptions from initData are printed and swallowed so the event dispatch
        // goes on.
        if (event.code == 130) {
            try {
                initData();//刷新界面
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();//刷新界面
    }

    private void loadContracts(String esignUniqueId) {
        // Every branch of both callbacks ends in showList, so the refresh indicator is finished
        // whether the request fails, returns an error code or succeeds.
        HttpRequest.send(ApiRequests.getContractList(esignUniqueId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showList(null);//显示list
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // The response is parsed twice: once into ResultCode to test success and read the
                // message, then, on success, fully into ContractListBean, whose data list feeds
                // the adapter.
                ResultCode code = ResultCode.getResultCode(response.toString());
                if (code.isSuccess()) {
                    ContractListBean json = new Gson().fromJson(response.toString(), ContractListBean.class);
                    showList(json.data);
                } else {
                    showToast(code.getMessage());
                    showList(null);
                }
            }
        });
    }

    private void showList(List<ContractListBean.DataBean> dataBeanList) {
        // The null check skips the indicator reset when the layout field has been cleared; the
        // three finish calls stop whichever indicator is active.
        if (mAclSrl != null) {
            mAclSrl.finishRefresh();
            mAclSrl.finishLoadmore();
            mAclSrl.finishLoadmoreWithNoMoreData();
        }
        // Null and empty lists both show the empty label; the adapter then keeps its previous
        // rows, since setNewData isn't called.
        if (AppHelper.isListEmpty(dataBeanList)) {
            mAclRv.setVisibility(View.GONE);
            mAclEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mAclRv.setVisibility(View.VISIBLE);
            mAclEmptyTv.setVisibility(View.GONE);
            adapter.setNewData(dataBeanList);
        }
    }

}
