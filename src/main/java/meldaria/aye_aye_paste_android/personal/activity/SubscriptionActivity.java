/*
 * Shows the subscription layout and handles a single click, on the cancel icon. That click calls
 * ActivityNavigator.finishAllActivities with this activity.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class SubscriptionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_cancel})
    public void bkOnClick(View v) {
        // BaseActivity's onClick runs first for every click routed here, before the id switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_cancel:

                ActivityNavigator.finishAllActivities(SubscriptionActivity.this);
                break;
        }
    }


}
