/*
 * Hosts the shop performance fragment under a titled back bar. createIntent packs the shop id,
 * role, shopkeeper flag and date as extras. initView hands the whole extras bundle to the fragment
 * as its arguments, so the extra keys reach it unchanged.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewPerformanceFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class XunaiShopPerformanceActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    Unbinder unbinder;

    /**
     * Callers should build the launch intent here so the four keys match the bundle the fragment
     * receives.
     */
    public static Intent createIntent(Context context, int shopId, int userShopRole, boolean isShopkeeper, String date) {
        Intent intent = new Intent(context, XunaiShopPerformanceActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userShopRole", userShopRole);
        intent.putExtra("date", date);
        intent.putExtra("isShopkeeper", isShopkeeper);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_shop_performance);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
    }

    private void initView() {
        TopViewUtils.setTitle(topTitle, "经营数据");
        TopViewUtils.initBack(topTitle);

        Fragment fragment = new ShopNewPerformanceFragment();
        // The fragment receives the intent's own extras, including any keys beyond the four set in
        // createIntent.
        fragment.setArguments(getIntent().getExtras());
        // The add is skipped when the container already holds a fragment, for example one restored
        // after recreation. This avoids stacking a second copy; the new instance built above is
        // then unused.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }


}
