/*
 * Hosts the feed fragment in R.id.circle_home_container and adds it only on a fresh start.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.circle.fragment.CircleFragment;

/**
 * The circle feed (CircleFragment) as a screen of its own.
 */
public class CircleHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_home);
        // After a configuration change the fragment manager restores the fragment itself; adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.circle_home_container, new CircleFragment())
                    .commit();
        }
    }
}
