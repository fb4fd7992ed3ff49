/*
 * Shows a small tools screen. It marks the page as loaded, sets its title, and shows the logged-in
 * user's nickname with only the nickname part tinted. Tapping the charge-off row opens the QR scan
 * screen. The nickname comes from UserLoginManager, and initView also reads a privilege list from
 * the launching intent. The screen uses no presenter.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import dev.utils.common.DevCommonUtils;

import java.util.List;

/**
 * Description: 常用工具
 */
public class JyCommonToolsActivity extends JiaYiBaseActivity implements View.OnClickListener {

    @BindView(R.id.ajct_user_name_tv)
    TextView mAjctUserNameTv;
    @BindView(R.id.ajct_charge_off_ll)
    LinearLayout mAjctChargeOffLl;



    /**
     * Read from the intent extra "user_privilege_list"; stays null when the launching intent lacks
     * that extra.
     */
    private List<String> userPrivilegeList;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_common_tools;
    }

    @Override
    protected void initView() {
        // Shown as loaded at once, because nothing is fetched before the content appears.
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("常用工具");
        setUserInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter presenter() {
        return null;
    }

    private void setUserInfo() {
        //当前登录用户
        String userEnthusiasm = DevCommonUtils.toCheckValue(UserLoginManager.INSTANCE.loginBean.getNickName());
        // The nickname is shortened by AppHelper.truncateWithSuffix, with a limit of 5 and a "..."
        // suffix, before it is placed after the prefix.
        userEnthusiasm = AppHelper.truncateWithSuffix(userEnthusiasm, 5, "...");
        SpannableString spannableString = new SpannableString("当前登录账号：" + userEnthusiasm);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_4cd9b6));
        // Index 7 is the length of the fixed prefix "当前登录账号：", so only the nickname is tinted. For
        // the nickname "Tom" the text has 10 characters and the span covers 7 to 10.
        spannableString.setSpan(colorSpan, 7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAjctUserNameTv.setText(spannableString);

        //获取用户权限
        userPrivilegeList = (List<String>) getIntent().getSerializableExtra("user_privilege_list");
    }

    @Override
    @OnClick({R.id.ajct_charge_off_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ajct_charge_off_ll:   // 核销中心
                JiaYiIntentUtils.enterIntoJyScanQr(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

}
