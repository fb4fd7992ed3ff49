/*
 * Shows the app's label from the package manager and its version name, under a title bar with a
 * back action. The views are filled by ButterKnife, so bind must run after setContentView and
 * before the fields are used.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.AppVersionUtils;

/**
 * 关于我们：应用名称与版本号
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aa_app_name_tv)
    TextView mAppNameTv;
    @BindView(R.id.aa_version_tv)
    TextView mVersionTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "关于我们");
        TopViewUtils.initBack(mTopTitle);
        // The label comes from the application info at run time, not from a string in this class.
        mAppNameTv.setText(getApplicationInfo().loadLabel(getPackageManager()));
        mVersionTv.setText("版本号：V" + AppVersionUtils.getAppVersionName());
    }
}
