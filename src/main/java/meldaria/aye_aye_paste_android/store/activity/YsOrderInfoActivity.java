/*
 * Shows the 优市 orders web page inside a fragment under a styled title bar. onCreate puts the
 * fragment into aysoi_fl and keeps a reference so that onBackPressed can ask it first.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.fragment.StoreOrderInfoWebFragment;

/**
 * The user's 优市 orders, a web page. Back steps through the page's history before leaving.
 */
public class YsOrderInfoActivity extends BaseActivity {

    private StoreOrderInfoWebFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ys_order_info);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "优市订单");
        TopViewUtils.applyStyle(topTitle);
        // Assigned before the transaction, so the field is set by the time a back press can
        // arrive.
        webFragment = new StoreOrderInfoWebFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.aysoi_fl, webFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // A true result means the fragment handled the back press itself. Only a false result lets
        // the activity go back normally.
        if (!webFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
