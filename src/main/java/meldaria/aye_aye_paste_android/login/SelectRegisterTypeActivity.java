package meldaria.aye_aye_paste_android.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;

/**
 * detail: 选择注册类型 (普通用户 / 经销商)
 * <p>
 * Opened from the login screen's register link. The common user goes to
 * CommonUserRegisterActivity (mobile and code, then CommonUserRegisterBActivity); the dealer goes
 * to AgencyRegisterATActivity with "type" 1, the AAT dealer application that the personal centre
 * also opens.
 */
public class SelectRegisterTypeActivity extends BaseActivity {

    /** The "type" a dealer application opened from here carries. */
    public static final int AGENCY_TYPE_AAT = 1;

    TextView mAsrtGoBackTv;
    TextView mAsrtCommonUserRegisterTv;
    TextView mAsrtAgencyRegisterTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_register_type);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.asrt_go_back_tv:
                finish();
                break;
            case R.id.asrt_common_user_register_tv:
                ActivityNavigator.openClass(this, CommonUserRegisterActivity.class);
                break;
            case R.id.asrt_agency_register_tv:
                ActivityNavigator.openIntent(this, new Intent(this, AgencyRegisterATActivity.class).putExtra("type", AGENCY_TYPE_AAT));
                break;
            default:
                break;
        }
    }
}
