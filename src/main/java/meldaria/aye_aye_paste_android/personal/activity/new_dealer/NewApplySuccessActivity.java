/*
 * Shows the success screen after a new-dealer application. The title bar's back action is set by
 * TopViewUtils, while the screen's own button calls ActivityNavigator.finishAllActivities from
 * this activity. onCreate binds the views before initView, so mAnasBackTv is set when its listener
 * is attached.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * detail:新经销商申请成功
 */
public class NewApplySuccessActivity extends BaseActivity {

    @BindView(R.id.anas_back_tv)
    TextView mAnasBackTv;
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "新品经销商申请");
        TopViewUtils.setBackClick(mTopTitle);
    }

    private void initView() {
        // This button is wired by hand instead of through an OnClick annotation, so it skips
        // BaseActivity's onClick and the fast-repeat check used on the other screens.
        mAnasBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.finishAllActivities(NewApplySuccessActivity.this);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_apply_success);
        ButterKnife.bind(this);

        initView();
        initTopTitle();
    }
}
