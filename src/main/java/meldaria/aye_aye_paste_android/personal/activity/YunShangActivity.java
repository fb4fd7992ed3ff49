/*
 * Landing screen for the user's store ("云商"). Its only action is the register button, which opens
 * the sign-in screen through ActivityNavigator.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 云商主页：未开通云商的用户由此用当前手机号注册
 */
public class YunShangActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_shang);
        // Binding must run before the title calls, which read the mTopTitle field it fills.
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "云商");
        TopViewUtils.initBack(mTopTitle);
    }

    @OnClick(R.id.ays_register_tv)
    public void onRegisterClicked(View view) {
        // The navigator chooses the screen that opens; this activity stays on the back stack.
        ActivityNavigator.openYunShangLogin(this);
    }
}
