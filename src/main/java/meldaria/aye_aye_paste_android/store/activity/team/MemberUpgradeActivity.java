/*
 * Shows a list of users fetched from the server for the logged-in account and reloads it whenever
 * the list's adapter reports a confirmation. onCreate sets the title, binds views and starts the
 * request. The request callback toggles the empty view, creates the adapter once or refills it,
 * and re-registers the confirm listener, which calls loadUpgradeList again. Views are bound before
 * the request starts, so the callback can rely on the bound fields.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.bean.UpgradeToAgentBean;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.team.MemberUpgradeAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * 新增客户
 */

public class MemberUpgradeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.amu_listview)
    ListView amu_listview;
    @BindView(R.id.amu_empty_linear)
    LinearLayout amu_empty_linear;//数据为空页面

    private List<UpgradeToAgentBean.DataBean> dataList;
    private MemberUpgradeAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and hides its content in the recent-apps
        // preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_member_upgrade);

        initTitleBar();
        // Binding happens before initData so amu_listview and amu_empty_linear are set before any
        // request callback runs.
        initView();
        initData();

    }


    private void initTitleBar() {
        CustomTopView topView = (CustomTopView) findViewById(R.id.top_title);
        TopViewUtils.setTitleText(topView, "新增客户");
        TopViewUtils.applyDefaultStyle(topView);
    }


    private void initData() {

        loadUpgradeList();
    }

    private void loadUpgradeList() {

        UserLoginManager loginManager = UserLoginManager.INSTANCE;
        LoginBean bean = loginManager.loginBean;
        String userIDP = bean.getUserIDP();
        // When userIDP is "0" the user's own ID is sent; otherwise userIDP is sent. For example,
        // userIDP "0" with userID "57" queries "57". Only page "1" with 10 rows is requested.
        HttpRequest2 s = ApiRequests.queryUserPage(("0".equals(userIDP) ? bean.getUserID() : userIDP), "1", "10");
        HttpRequest.execute(s, new AbsCallback<UpgradeToAgentBean>() {
            @Override
            public void onSuccess(HttpRequest2 request, UpgradeToAgentBean bean) {

                // A null body, null data or any code other than 1 shows the empty view and leaves
                // the previous list and adapter untouched.
                if (bean == null || bean.getData() == null || bean.getCode() != 1) {
                    amu_empty_linear.setVisibility(View.VISIBLE);
                    return;
                }


                dataList = bean.getData();

                if (dataList.size() == 0) {
                    amu_empty_linear.setVisibility(View.VISIBLE);
                } else {
                    amu_empty_linear.setVisibility(View.GONE);
                }

                // The adapter is created on the first successful load only; later loads reuse it
                // through setItems.
                if (adapter == null) {
                    adapter = new MemberUpgradeAdapter(MemberUpgradeActivity.this, dataList);
                    amu_listview.setAdapter(adapter);
                } else {
                    adapter.setItems(dataList);
                }
                // The listener is set again after every load; onConfirm ignores its userID and
                // agentLevel and just refetches the list.
                setAdapterListener();

            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On failure the existing adapter is not cleared, so old rows may stay beneath the
                // empty view.
                showToast("获取会员审核列表失败，请检查网络");
                amu_empty_linear.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setAdapterListener() {
        adapter.setListener(new MemberUpgradeAdapter.UpgradeListener() {
            @Override
            public void onConfirm(String userID, String agentLevel) {
                loadUpgradeList();
            }
        });

    }

    private void initView() {
        ButterKnife.bind(this);
    }
}
