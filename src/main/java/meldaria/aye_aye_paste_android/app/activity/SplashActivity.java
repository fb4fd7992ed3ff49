/*
 * Picks the first screen at launch: when UserLoginManager restores a saved login it starts
 * MainActivity, otherwise LoginActivity, and it draws no layout of its own.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.content.Intent;
import android.os.Bundle;

import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.login.LoginActivity;

/**
 * detail: 启动页, 已登录进入首页, 否则进入登录页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only restoreLoginBean's boolean result chooses the target, and both branches make the
        // same navigator call with true.
        if (UserLoginManager.INSTANCE.restoreLoginBean(this)) {
            ActivityNavigator.startIntentWithFinish(this, new Intent(this, MainActivity.class), true);
        } else {
            ActivityNavigator.startIntentWithFinish(this, new Intent(this, LoginActivity.class), true);
        }
    }
}
