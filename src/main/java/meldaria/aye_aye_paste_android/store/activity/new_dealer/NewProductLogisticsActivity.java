/*
 * Shows the tracking of one dealer-order shipment on the screen built by LogisticDetailActivity.
 * It overrides the carrier and logistics-type hooks with values from the launching intent, and
 * shows an extra line with the product count from the "ProductCount" extra.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.activity.LogisticDetailActivity;

/**
 * The tracking of one shipment of a dealer order, with how many products it carries.
 */
public class NewProductLogisticsActivity extends LogisticDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView countTv = findViewById(R.id.ald_count_tv);
        // A missing "ProductCount" extra shows as "共0件商品".
        countTv.setText("共" + getIntent().getIntExtra("ProductCount", 0) + "件商品");
        countTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getCompany() {
        return getIntent().getStringExtra("LogisticsCompany");
    }

    @Override
    protected String getLogisticsType() {
        // The int extra is turned into text, so a missing "logisticsType" gives "0" rather than
        // null.
        return String.valueOf(getIntent().getIntExtra("logisticsType", 0));
    }
}
