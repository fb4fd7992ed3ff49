/*
 * Shows a paged list of the team members under one user and lets the viewer drill into any
 * member's own team, stepping back one level at a time. loadCustomers fetches a page for the
 * current userId, replaces or extends customerList, and fills the header from the last member in
 * selectedList, else the last entry of the intent's parentList, else the logged-in user. It then
 * rebinds the adapter and ends the load-more state. Item clicks push a member onto selectedList
 * and reload from page 1. Back pops that stack and reloads, or closes the screen once the stack is
 * empty. A demote action from the adapter asks for confirmation, sends the request, and reloads
 * the first page on success.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.adapter.team.MyCustomerAdapter;
import meldaria.aye_aye_paste_android.store.bean.SubAgentListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class MyCustomerActivity extends BaseActivity implements OnLoadmoreListener, MyCustomerAdapter.CustomerListener {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_team_count)
    TextView mTvTeamCount;
    @BindView(R.id.tv_agent_level)
    TextView mTvAgentLevel;
    @BindView(R.id.amc_bptrv)
    BasePullToRefreshView mAmcBptrv;
    @BindView(R.id.iv_empty_data)
    ImageView mIvEmptyData;
    /**
     * Null until a first page succeeds. A first page replaces the list and later pages append to
     * it, so onItemClick positions index into this same list.
     */
    private List<SubAgentListBean.AllBean> customerList;
    /**
     * Replaced by the intent's "data" extra. When nothing is selected, its last entry is the
     * member whose team the header describes.
     */
    private List<SubAgentListBean.AllBean> parentList = new ArrayList<>();
    /**
     * Stack of members drilled into on this screen. The last element is the member whose team is
     * currently listed.
     */
    private List<SubAgentListBean.AllBean> selectedList = new ArrayList<>();
    /**
     * One-based page of the last request. It is reset to 1 for a first load and raised before each
     * load-more.
     */
    private int page;
    /**
     * User whose subordinates are requested. It changes on drill-down and on back.
     */
    private String userId;
    private MyCustomerAdapter adapter;
    private LoginBean loginBean;
    private boolean fromBack;

    private void readIntent() {
        loginBean = UserLoginManager.INSTANCE.loginBean;
        userId = getIntent().getStringExtra("userid");
        parentList = (List<SubAgentListBean.AllBean>) getIntent().getSerializableExtra("data");
    }

    /**
     * isFirstPage=true resets to page 1 with a progress dialog; false requests page+1, e.g. 1 then
     * 2 then 3 as the user scrolls.
     */
    private void loadCustomers(boolean isFirstPage) {
        if (isFirstPage) {
            page = 1;
            showProgressDialog("加载中");
        } else {
            page++;
        }
        // Captured at request time so a late load-more response can be matched against the user
        // shown now.
        final String requestUserId = userId;
        HttpRequest.post(ApiRequests.getUserPage(userId, page + ""), new AbsCallback<SubAgentListBean>() {
            @Override
            public void onSuccess(HttpRequest2 request, SubAgentListBean result) {
                // A load-more page for a user who is no longer shown is dropped. First-page
                // responses are not filtered here.
                if (!isFirstPage && !TextUtils.equals(requestUserId, userId)) {
                    return;
                }
                if (isFirstPage) {
                    dismissProgressDialog();
                }
                // Only a msg of "1" changes the list. Any other value keeps the previous list and
                // still refreshes the header and adapter.
                if (TextUtils.equals("1", result.getMsg())) {
                    List<SubAgentListBean.AllBean> all = result.getAll();
                    if (isFirstPage) {
                        customerList = all;
                    } else {
                        customerList.addAll(all);
                    }
                }
                // With no rows, the header names the current member with a team count of "0".
                if (customerList == null || customerList.size() == 0) {
                    showCurrentHeader(DevCommonUtils.toCheckValue("0", "0"));
                } else {
                    // In every non-empty case the count shown comes from the first returned row,
                    // while the name and level come from the login data, parentList or
                    // selectedList.
                    if (parentList.size() == 0) {
                        //第一次进来
                        if (selectedList.size() == 0) {
                            // Top level with nothing selected: the header describes the logged-in
                            // user, using the login's own user type.
                            SubAgentListBean.AllBean allBean = customerList.get(0);
                            String realName = loginBean.getRealName();
                            String agentLevel = AppHelper.getAgentLevelName(loginBean.getUserType(), loginBean.getAgentLevel());
                            showHeaderInfo(realName, DevCommonUtils.toCheckValue("0", allBean.getAllCount()), agentLevel);
                        } else {
                            SubAgentListBean.AllBean allBean0 = customerList.get(0);
                            int size=selectedList.size()-1;
                            SubAgentListBean.AllBean allBean = selectedList.get(size);
                            // Members other than the logged-in user are always labelled with user
                            // type "2".
                            String agentLevel = AppHelper.getAgentLevelName("2", allBean.getAgentLevel());
                            showHeaderInfo(allBean.getRealName(), DevCommonUtils.toCheckValue("0", allBean0.getAllCount()), agentLevel);
                        }
                    } else {
                        if (selectedList.size() == 0) {
                            //第一层
                            SubAgentListBean.AllBean a0 = customerList.get(0);
                            int size=parentList.size()-1;
                            SubAgentListBean.AllBean allBean = parentList.get(size);
                            String agentLevel = AppHelper.getAgentLevelName("2", allBean.getAgentLevel());
                            showHeaderInfo(allBean.getRealName(), DevCommonUtils.toCheckValue("0", a0.getAllCount()), agentLevel);
                        } else {
                            //后代用户
                            SubAgentListBean.AllBean a0 = customerList.get(0);
                            int size=selectedList.size()-1;
                            SubAgentListBean.AllBean allBean = selectedList.get(size);
                            String agentLevel = AppHelper.getAgentLevelName("2", allBean.getAgentLevel());
                            showHeaderInfo(allBean.getRealName(), DevCommonUtils.toCheckValue("0", a0.getAllCount()), agentLevel);
                        }
                    }
                }
                bindAdapter();
                // Passing page lets a first page also refresh the empty view.
                finishLoadMore(page);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (!isFirstPage && !TextUtils.equals(requestUserId, userId)) {
                    return;
                }
                if (isFirstPage) {
                    dismissProgressDialog();
                }
                //获取名称
                showCurrentHeader("0");
                finishLoadMore(page);
                // Undoing the increment makes the next load-more ask for the same page again.
                // finishLoadMore has already received the raised number, so no empty-view update
                // follows.
                if (!isFirstPage) {
                    page--;
                }
            }
        });
    }


    /**
     * Example: with selectedList [A, B], back leaves [A] and lists A's team. Back again leaves []
     * and restores the intent's userid. With the stack already empty, back closes through
     * ActivityNavigator.
     */
    private void goBack() {
        //先查看有没有在别人页面
        if (selectedList.size() != 0) {
            fromBack=true;
            //返回选中的最后一个人
            selectedList.remove(selectedList.size() - 1);
            // The new last member becomes the user whose team is requested.
            if (selectedList.size() != 0) {
                SubAgentListBean.AllBean allBean = selectedList.get(selectedList.size() - 1);
                userId = allBean.getUserID();
                loadCustomers(true);
            } else {
                //刚进来是userid,表示没有点二级用户

                if (fromBack){
                    fromBack=false;
                    // Returning to the starting level requests the team of the user passed in by
                    // the intent.
                    userId=getIntent().getStringExtra("userid");
                    loadCustomers(true);
                }else {
                    //直接关闭
                    ActivityNavigator.finishAllActivities(this);
                }

            }
        } else {
            //直接返回
            ActivityNavigator.finishAllActivities(this);
        }
    }

    @OnClick({R.id.rl_back})
    public void bkOnClick(View view) {
        goBack();
    }


    /**
     * readIntent must run first, because loadCustomers reads loginBean, parentList and userId.
     */
    private void initData() {
        readIntent();
        loadCustomers(true);

    }

    /**
     * The bind must precede any use of mAmcBptrv. Pull-to-refresh is off, so only load-more
     * triggers further requests.
     */
    private void initView() {
        ButterKnife.bind(this);
        mAmcBptrv.setEnableRefresh(false);
        mAmcBptrv.setOnLoadMoreListener(this);
    }

    /**
     * The empty view is only re-evaluated when the finished request was for page 1.
     */
    private void finishLoadMore(int page) {
        if (mAmcBptrv != null) {
            mAmcBptrv.finishLoadmore();
        }
        if (page == 1) {
            updateEmptyView();
        }
    }

    /**
     * The first call creates the adapter, its listener and the layout manager. Later calls only
     * hand over the current customerList.
     */
    private void bindAdapter() {
        if (adapter == null) {
            adapter = new MyCustomerAdapter(this);
            adapter.setListener(this);
            adapter.setNewData(customerList);
            mAmcBptrv.setLayoutManager(new LinearLayoutManager(this));
            mAmcBptrv.setAdapter(adapter);
        } else {
            adapter.setNewData(customerList);
        }
    }


    /**
     * Decided by the adapter's data, so it reflects the list handed over by the last bindAdapter.
     */
    private void updateEmptyView() {
        if (adapter != null && adapter.getData().size() > 0) {
            mAmcBptrv.setVisibility(View.VISIBLE);
            mIvEmptyData.setVisibility(View.GONE);
        } else {
            mAmcBptrv.setVisibility(View.GONE);
            mIvEmptyData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_my_customery);
        // Views are bound before initData so request callbacks can write to them.
        initView();
        initData();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadCustomers(false);
    }

    /**
     * Drill-down also clears any finished load-more state, so the new member's list can page
     * again.
     */
    @Override
    public void onItemClick(int position) {
        SubAgentListBean.AllBean allBean = customerList.get(position);
        selectedList.add(allBean);
        userId = allBean.getUserID();
        mAmcBptrv.setLoadmoreFinished(false);
        loadCustomers(true);
    }

    @Override
    public void demote(String userId) {
        showConfirmDialog(userId);
    }


    /**
     * The hardware back key follows the same level-by-level path as the on-screen back button and
     * is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    private void showHeaderInfo(String userName, String allCount, String agentLevel) {
        mTvName.setText(userName);
        mTvTeamCount.setText("团队人数(包括本人)：" + allCount);
        mTvAgentLevel.setVisibility(View.VISIBLE);
        mTvAgentLevel.setText(agentLevel);
    }

    /**
     * Picks the header owner in the same order as loadCustomers, but with a caller-supplied count.
     */
    private void showCurrentHeader(String allCount) {
        if (selectedList.size() != 0) {
            SubAgentListBean.AllBean allBean = selectedList.get(selectedList.size() - 1);
            showHeaderInfo(allBean.getRealName(), allCount, AppHelper.getAgentLevelName("2", allBean.getAgentLevel()));
        } else if (parentList != null && parentList.size() != 0) {
            SubAgentListBean.AllBean allBean = parentList.get(parentList.size() - 1);
            showHeaderInfo(allBean.getRealName(), allCount, AppHelper.getAgentLevelName("2", allBean.getAgentLevel()));
        } else {
            showHeaderInfo(loginBean.getRealName(), allCount, AppHelper.getAgentLevelName(loginBean.getUserType(), loginBean.getAgentLevel()));
        }
    }

    private void showConfirmDialog(final String userId) {
        // Only the right button acts; it sends the demotion for the given user.
        BaseDialog dialog = new BaseDialog(this, "确认操作后将立即生效，请谨慎确认。", "取消", "确认", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                requestAction(userId);
            }
        });
        dialog.show();
        // The right text colour is set after show().
        dialog.setRightTextColor(R.color.c_29cda0);
    }

    /**
     * The reply is parsed by ResultCode. Success reloads page 1 of the currently shown user. Its
     * message is toasted whether or not it succeeded.
     */
    private void requestAction(String oldUserId) {
        HttpRequest.get(ApiRequests.demoteUser(oldUserId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    loadCustomers(true);
                }
                showToast(resultCode.getMessage());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }
}
