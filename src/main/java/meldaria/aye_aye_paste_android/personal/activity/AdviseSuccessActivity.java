/*
 * Confirmation screen shown after feedback is submitted; it sets the title bar and closes when the
 * finish button is tapped.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 意见反馈提交成功
 */
public class AdviseSuccessActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise_success);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "意见反馈");
        TopViewUtils.initBack(mTopTitle);
    }

    @OnClick(R.id.aas_finish_tv)
    public void onFinishClicked(View view) {
        // Closes only this screen; the feedback form finished itself when it opened this one, so
        // the user returns to the screen below it.
        finish();
    }
}
