/*
 * Shows a shop's performance records in one container that switches between a month view and a
 * year view through a radio group. onCreate binds the views, reads the shop extras and sets up the
 * title bar. It then installs the switch listener, and the final check of the month button fires
 * that listener, so the month fragment is what first appears. Each fragment is built lazily on its
 * first selection, given a copy of all intent extras as arguments, and cached for reuse on later
 * switches.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;

import java.util.HashMap;
import java.util.Map;

public class ShopPerformanceRecordActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.lay_container)
    FrameLayout layContainer;
    @BindView(R.id.rg_month_year)
    RadioGroup rgMonthYear;

    private int shopId;
    private int userShopRole;
    /**
     * Both maps are only ever keyed by "date", so each holds at most one fragment and acts as a
     * single-slot cache.
     */
    private Map<String, ShopPerformanceRecordMonthFragment> monthFragments = new HashMap<>();
    private Map<String, ShopPerformanceRecordYearFragment> yearFragments = new HashMap<>();

    private void readIntentArgs() {
        // Missing extras fall back to 0.
        shopId = getIntent().getIntExtra("shopId", 0);
        userShopRole = getIntent().getIntExtra("userShopRole", 0);
    }

    private void setupModeSwitch() {
        rgMonthYear.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Fragment targetFragment = null;
                // Any checked id other than rb_month, including -1 from a cleared group, selects
                // the year view.
                if (checkedId == R.id.rb_month) {
                    if (monthFragments.get("date") == null) {
                        targetFragment = new ShopPerformanceRecordMonthFragment();
                        Bundle args = new Bundle();
                        // The fragment receives every extra this activity was started with, not
                        // just shopId and userShopRole.
                        args.putAll(getIntent().getExtras());
                        targetFragment.setArguments(args);
                        monthFragments.put("date", (ShopPerformanceRecordMonthFragment) targetFragment);
                    } else {
                        targetFragment = monthFragments.get("date");
                    }
                } else {
                    if (yearFragments.get("date") == null) {
                        targetFragment = new ShopPerformanceRecordYearFragment();
                        Bundle args = new Bundle();
                        args.putAll(getIntent().getExtras());
                        targetFragment.setArguments(args);
                        yearFragments.put("date", (ShopPerformanceRecordYearFragment) targetFragment);
                    } else {
                        targetFragment = yearFragments.get("date");
                    }

                }
                if (targetFragment != null) {
                    // Replacing with the cached instance means switching back shows the same
                    // fragment object rather than a new one.
                    FragmentUtils.replace(getSupportFragmentManager(), targetFragment, R.id.lay_container);
                }
            }
        });
        // Must run after the listener is set, because checking earlier would load no fragment at
        // all.
        rgMonthYear.check(R.id.rb_month);
    }

    private void initView() {
        TopViewUtils.setTitle(topTitle, "业绩记录");
        TopViewUtils.setupBack(topTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_performance_record);
        ButterKnife.bind(this);
        readIntentArgs();
        initView();
        setupModeSwitch();
    }
}
