/*
 * Lists team upgrade records for the logged-in user and reloads them after each confirmation.
 * onCreate sets the title bar and binds the views, then loadUpgradeList posts a request keyed by
 * user id. A successful reply with msg "1" fills or updates TeamUpgradeAdapter and switches the
 * empty placeholder. The adapter's confirm callback calls loadUpgradeList again, so each
 * confirmation reloads the whole list.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.bean.SubAgentUpgradeListBean;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.team.TeamUpgradeAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class TeamUpgradeActivity extends BaseActivity implements  View.OnClickListener {


    @BindView(R.id.atu_listview)
    ListView atu_listview;

    @BindView(R.id.atu_empty_linear)
    FrameLayout atu_empty_linear;

    /**
     * Holds the latest list from the server; the same reference is handed to the adapter.
     */
    private List<SubAgentUpgradeListBean.AllBean> upgradeList;
    private TeamUpgradeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_team_upgrade);
        initTitleBar();
        initView();
        initData();
    }

    private void initData() {
        loadUpgradeList();
    }

    private void loadUpgradeList() {
        // With no logged-in user nothing is requested, and the empty view keeps whatever
        // visibility the layout gives it.
        if (!UserLoginManager.INSTANCE.isLoggedIn()) return;
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        String userIDP = loginBean.getUserIDP();
        String userID = loginBean.getUserID();
        // As on the team manager screen, userID is sent when userIDP is "0", and userIDP
        // otherwise.
        HttpRequest.postJsonAction(ApiRequests.getUserRecord(TextUtils.equals("0", userIDP) ? userID : userIDP),
                new AbsCallback<SubAgentUpgradeListBean>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, SubAgentUpgradeListBean response) {
                        // A null response returns without touching any view.
                        if (response == null) return;
                        // Only msg "1" with a non-null list is treated as success; any other reply
                        // leaves the current list and the empty view unchanged.
                        if (response.getAll() != null && TextUtils.equals("1", response.getMsg())) {
                            upgradeList = response.getAll();
                            // An empty list shows the placeholder; the list view itself stays
                            // visible.
                            if (upgradeList.size() == 0) {
                                atu_empty_linear.setVisibility(View.VISIBLE);
                            } else {
                                atu_empty_linear.setVisibility(View.GONE);
                            }
                            // The adapter is created on the first successful reply; later reloads
                            // replace its items.
                            if (adapter == null) {
                                adapter = new TeamUpgradeAdapter(TeamUpgradeActivity.this, upgradeList);
                                atu_listview.setAdapter(adapter);
                            } else {
                                adapter.setItems(upgradeList);
                            }
                            // Reattached after every load, when the branch above guarantees that
                            // adapter exists.
                            setAdapterListener();
                        }
                    }
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // Any failure shows the placeholder, even though an adapter from an
                        // earlier load may still hold rows.
                        atu_empty_linear.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void setAdapterListener() {
        adapter.setUpgradeListener(new TeamUpgradeAdapter.OnUpgradeConfirmListener() {
            @Override
            public void onConfirm(String msg, String userId) {
                // The msg and userId passed back by the adapter are ignored; any confirmation
                // simply reloads the list.
                loadUpgradeList();
            }
        });
    }

    private void initView() {
        //注册绑定
        ButterKnife.bind(this);
    }

    private void initTitleBar() {
        CustomTopView customTopview = (CustomTopView) findViewById(R.id.top_title);
        // Sets the title text and applies the shared title style to the top_title bar.
        TopViewUtils.setTitle(customTopview, "团队升级");
        TopViewUtils.setTitleStyle(customTopview);
    }
}
