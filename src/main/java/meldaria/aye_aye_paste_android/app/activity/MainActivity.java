/*
 * Hosts the app's five main tabs (home, discover, circle, messages, personal) in a non-swiping
 * ViewPager that a RadioGroup drives. Checking a radio button selects the matching pager page, and
 * handleIntent, onNewIntent and PageEvent all change pages by checking buttons. For a logged-in
 * user it shows the IM unread count on the message badge, checks the IM connection, refreshes the
 * retail token and fetches area data. On a first login with no stored agent record, the pager
 * adapter is set only when that refresh calls back. A version check runs on every create, and
 * public methods show, update and close a download progress dialog.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.activity.scan.zxing.QrCodeUtils;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.bean.MainActivityOnRestart;
import meldaria.aye_aye_paste_android.app.bean.VersionBean;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.dialog.UpdataDialog;
import meldaria.aye_aye_paste_android.app.fragment.DiscoverFragment;
import meldaria.aye_aye_paste_android.app.fragment.HomeFragment;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.AreaUtils;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.event.PageEvent;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.NoScrollViewPager;
import meldaria.aye_aye_paste_android.circle.fragment.CircleFragment;
import meldaria.aye_aye_paste_android.im.fragment.IMMessageListFragment;
import meldaria.aye_aye_paste_android.im.utils.constants.ImResultCodes;
import meldaria.aye_aye_paste_android.im.utils.im.ImConnectUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.personal.fragment.PersonalFragment;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * detail: 首页 (首页、发现、圈子、消息、我的)
 * <pre>
 *     extras: "page" 选中的页面, "isNoFlip" 为 false 时 (未登录) 打开登录页
 * </pre>
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Page indexes match positions in TAB_IDS and fragments, so the three lists must stay in the
     * same order.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_DISCOVER = 1;
    public static final int TAB_CIRCLE = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_PERSONAL = 4;

    private static final int[] TAB_IDS = {R.id.main_home_rb, R.id.main_discover_rb, R.id.main_circle_rb,
            R.id.main_message_rb, R.id.main_personal_rb};

    private NoScrollViewPager mViewPager;
    private RadioGroup mTabRg;
    private TextView mUnreadTv;
    /**
     * Each fragment is created once with the activity, and the adapter hands back these same
     * instances.
     */
    private final Fragment[] fragments = {new HomeFragment(), new DiscoverFragment(), new CircleFragment(),
            new IMMessageListFragment(), new PersonalFragment()};

    /**
     * 下载进度对话框
     */
    private AlertDialog downloadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mViewPager = findViewById(R.id.main_vp);
        mTabRg = findViewById(R.id.main_tab_rg);
        mUnreadTv = findViewById(R.id.main_unread_tv);
        // A limit of fragments.length - 1, which is 4, keeps all five pages alive, so switching
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(fragments.length - 1);
        mTabRg.setOnCheckedChangeListener(this);
        // The activity is registered here and unregistered in onDestroy, so PageEvent reaches it
        // only while it exists.
        EventBus.getDefault().register(this);
        // 我的 shows the shop's section by the agent record's roles: on a first login the pages are drawn once it is kept
        boolean first = LoginUtils.isLoggedIn() && AgentInfoUtils.loadAgentInfo() == null;
        if (!first) showPages();
        if (LoginUtils.isLoggedIn()) {
            registerImObserver();
            ImConnectUtils.getInstance().checkIMConn(this);
            // When this is not a first login, null is passed, so nothing waits on the refresh. On
            // a first login the callback draws the pages whatever Boolean it receives.
            AppHelper.refreshRetailToken(!first ? null : new DevCallback<Boolean>() {
                @Override
                public void callback(Boolean kept) {
                    // The refresh can finish after the activity is gone, and setting an adapter on
                    // a destroyed activity's pager is skipped.
                    if (!isDestroyed()) showPages();
                }
            });
            AreaUtils.fetchAreaData();
        }
        // This runs whether or not the user is logged in.
        checkVersion();
    }

    private void showPages() {
        // The adapter is set only here, so until showPages runs the pager has no pages and the
        // intent's page is not applied.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // The page is selected after the adapter exists, so the pager can move to it.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is stored so that a later getIntent, such as the delayed showPages on a first
        // login, reads the newest extras.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // This removes the unread-count listener added in registerImObserver.
        ImUtils.imObserver.removeByKey(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The event is posted on every restart, for subscribers elsewhere to react to.
        EventBus.getDefault().post(new MainActivityOnRestart());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫一扫的结果
        if (requestCode == ImResultCodes.code30100 && resultCode == RESULT_OK && data != null) {
            QrCodeUtils.handleQrContent(this, data.getStringExtra("result"));
        }
    }

    private void handleIntent(Intent intent) {
        int page = intent.getIntExtra("page", TAB_HOME);
        // An out-of-range page falls back to home, so page 7 or -1 both select TAB_HOME.
        if (page < 0 || page >= TAB_IDS.length) page = TAB_HOME;
        // Checking the button fires onCheckedChanged, which moves the pager.
        mTabRg.check(TAB_IDS[page]);
        // isNoFlip defaults to true, so only an explicit false opens the login screen.
        if (!intent.getBooleanExtra("isNoFlip", true)) {
            ActivityNavigator.openClass(this, LoginActivity.class);
        }
    }

    /** Switches to the page that the event names, as 膨胀金's 去使用 asks for page 1. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageEvent event) {
        // A throwaway intent lets events pass through the same bounds check. For example, the page
        // "1" selects discover.
        handleIntent(new Intent().putExtra("page", Integer.parseInt(event.page)));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                // Passing false makes the pager jump without a scroll animation.
                mViewPager.setCurrentItem(i, false);
                break;
            }
        }
    }

    /**
     * 监听未读消息数, 显示在消息 Tab 上
     */
    public void registerImObserver() {
        // Removing first means repeated calls leave one listener keyed to this activity.
        ImUtils.imObserver.removeByKey(this);
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onDispatch(int what, Object... objects) {
            }

            @Override
            public void onEventWithArgs(int what, Object... objects) {
                // Only event code 9979 is handled. Every other code is ignored.
                if (what != 9979) return;
                int count = 0;
                try {
                    // A missing or non-integer first argument leaves count at 0, which hides the
                    // badge.
                    count = (int) objects[0];
                } catch (Exception e) {
                }
                final int unread = count;
                // The badge is updated on the main thread, whatever thread the listener is called
                // on.
                runOnUiThread(() -> {
                    // Counts above 99 are capped in the text, so 150 shows "99+", and a count of 0
                    // hides the badge.
                    mUnreadTv.setText(unread > 99 ? "99+" : String.valueOf(unread));
                    mUnreadTv.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                });
            }
        });
    }

    /**
     * 检查版本更新, 有新版本时显示升级对话框
     */
    private void checkVersion() {
        HttpRequest.send(ApiRequests.getVersionInfo(), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                try {
                    // A response without a success code ends the check silently.
                    if (!CodeData.getCodeData(json.toString()).isCodeSuccess()) return;
                    VersionBean bean = new Gson().fromJson(json.getJSONObject("data").toString(), VersionBean.class);
                    // The server's version number is parsed as a long and compared with the
                    // installed version code. For example, 12 against 11 shows the dialog, and 11
                    // against 11 does not.
                    if (Long.valueOf(bean.getNewrnumber()) > dev.utils.app.AppVersionUtils.getAppVersionCode()) {
                        new UpdataDialog(MainActivity.this, bean.getFuction(), bean.getDownloadurl(), false).show();
                    }
                } catch (Exception e) {
                    // A parse failure, such as a missing "data" object or a non-numeric version,
                    // is only printed.
                    e.printStackTrace();
                }
            }
        });
    }

    public void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.downloading_layout, null);
        builder.setView(view);
        // Each call builds a new dialog and replaces the stored reference, and it starts at 0%.
        downloadDialog = builder.create();
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.tv_progress)).setText(String.format(getString(R.string.versionchecklib_progress), 0));
        ((ProgressBar) view.findViewById(R.id.pb)).setProgress(0);
        downloadDialog.show();
    }

    public void updateDownloadProgress(int percentage) {
        // Progress sent before showDownloadDialog has created a dialog is ignored.
        if (downloadDialog == null) return;
        ((ProgressBar) downloadDialog.findViewById(R.id.pb)).setProgress(percentage);
        ((TextView) downloadDialog.findViewById(R.id.tv_progress)).setText(String.format(getString(R.string.versionchecklib_progress), percentage));
        // The dialog is shown again if it was dismissed, for example by cancelDownload.
        if (!downloadDialog.isShowing()) downloadDialog.show();
    }

    public void onDownloadFailed() {
        // The failure toast appears only when the dialog was visible.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
            showToast("下载失败，请重试");
        }
    }

    public void cancelDownload() {
        // Dismissing keeps the reference, so a later updateDownloadProgress shows the dialog
        // again.
        if (downloadDialog != null) downloadDialog.dismiss();
    }
}
