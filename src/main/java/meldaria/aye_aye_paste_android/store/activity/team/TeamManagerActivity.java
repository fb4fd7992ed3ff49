/*
 * Shows the team screen: a WebView that loads the team graph page for the logged-in user, above a
 * grid of icons that open other team activities. onCreate binds the views and sets up the WebView
 * before initData runs. initData reads the login fields in loadTeamUrl and only then builds the
 * icon list, because buildIconList tests agentLevel, userType and userIdp. Grid taps index into
 * the same icons list the adapter shows, and back navigation goes through the page history first.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.app.widget.AdjustHeightGridView;
import meldaria.aye_aye_paste_android.store.adapter.team.IconGridAdapter;
import meldaria.aye_aye_paste_android.store.bean.team.IconVo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import dev.utils.app.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamManagerActivity extends BaseActivity {
    @BindView(R.id.atm_back_iv)
    ImageView atmBackIv;

    @BindView(R.id.atm_gridview)
    AdjustHeightGridView atm_gridview;

    @BindView(R.id.atm_team_wb)
    WebView atmTeamWb;
    /**
     * Wraps atmTeamWb with local storage turned on; it is created in initWebView, loads the page
     * in loadTeamUrl and clears stored data in onDestroy.
     */
    private WebViewControl webViewControl;

    /**
     * Copied from the login bean in loadTeamUrl; buildIconList reads them, so they must be set
     * before the grid is built.
     */
    private String agentLevel;
    private String userType;
    private String userIdp;

    /**
     * The same list is given to the adapter, so a grid position maps directly to an entry here.
     */
    private List<IconVo> icons;
    private IconGridAdapter iconAdapter;


    @Override
    public void onBackPressed() {
        // Back first steps through the page history inside the WebView; only when no history is
        // left does the activity handle it.
        if (atmTeamWb.canGoBack()) {
            atmTeamWb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen capture of this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_team_manager);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wipes data the WebView stored once the screen is destroyed.
        webViewControl.deleteAllData();
    }

    private void initData() {
        // Must come before setupIconGrid, because it fills the fields that decide which icons
        // appear.
        loadTeamUrl();
        setupIconGrid();
    }

    private void initView() {
        // Binding must come before initWebView, which needs atmTeamWb.
        ButterKnife.bind(this);
        ClickUtils.addTouchArea(atmBackIv, 20, 10, 20, 30);
        initWebView();
    }

    /**
     * Every list starts with the WaitConfirmActivity entry. When userType is "2": agentLevel "4"
     * stops at that one icon, "1" adds AuthorizeBrandManagerActivity, and any other level, null
     * included, adds MyAuthorizeBrandActivity. For any other userType,
     * AuthorizeBrandManagerActivity is added unless userIdp is "0". For example, userType "3" with
     * userIdp "0" gives one icon.
     */
    private List<IconVo> buildIconList() {
        List<IconVo> icons = new ArrayList<>();
        icons.add(new IconVo(R.drawable.me_team_tbc, "待确认", WaitConfirmActivity.class));
        if (TextUtils.equals("2", userType)) {
            if (TextUtils.equals("4", agentLevel)) {
                return icons;
            } else if (TextUtils.equals("1", agentLevel)) {
                icons.add(new IconVo(R.drawable.me_team_sign, "授权牌管理", AuthorizeBrandManagerActivity.class));
            } else {
                icons.add(new IconVo(R.drawable.me_team_sign, "我的授权牌", MyAuthorizeBrandActivity.class));
            }
        } else {
            if (!TextUtils.equals("0", userIdp)) {
                icons.add(new IconVo(R.drawable.me_team_sign, "授权牌管理", AuthorizeBrandManagerActivity.class));
            }
        }
        return icons;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initWebView() {
        webViewControl = new WebViewControl(this).setLocalStorage(true).setWebView(atmTeamWb);
    }

    private void loadTeamUrl() {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        agentLevel = loginBean.getAgentLevel();
        userType = loginBean.getUserType();
        userIdp = loginBean.getUserIDP();
        String userId = loginBean.getUserID();
        // the page is opened with the encrypted user id, a timestamp and a hash of that timestamp
        long curTime = System.currentTimeMillis();
        String cipher = AppHelper.CryptoUtils.md5Hash(String.valueOf(curTime));
        // The timestamp and the hashed cipher come from the same curTime, so the two parameters
        // match.
        String timestamp = String.valueOf(curTime);
        // The id sent is the user's own userId when userIdp is "0", and userIdp otherwise, passed
        // through desEncrypt before being appended.
        webViewControl.loadUrl(ApiEndpoints.AGENT_TEAM_GRAPH_URL + "?UserID=" + AppHelper.CryptoUtils.desEncrypt(TextUtils.equals("0", userIdp) ? userId : userIdp) + "&timestamp=" + timestamp + "&cipher=" + cipher);
    }

    private void setupIconGrid() {
        icons = buildIconList();
        // The first call creates the adapter and attaches it to the grid; later calls only replace
        // its items.
        if (iconAdapter == null) {
            this.iconAdapter = new IconGridAdapter(this, icons);
            atm_gridview.setAdapter(this.iconAdapter);
        } else {
            this.iconAdapter.setItems(icons);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @OnItemClick(R.id.atm_gridview)
    public void onItemClick(int position) {
        // The position matches icons because the adapter was built from this same list.
        IconVo item = icons.get(position);
        ActivityNavigator.openIntent(this, new Intent(this, item.mClass));
    }

    @Override
    @OnClick({R.id.atm_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.atm_back_iv:
                // The back icon calls finishAllActivitiesOptionally with true rather than going
                // through onBackPressed, so it skips the WebView history.
                ActivityNavigator.finishAllActivitiesOptionally(this, true);
                break;
        }
    }
}
