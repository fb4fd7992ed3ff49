/*
 * Shows a shop's operating-data screen: onCreate inflates the layout, binds the title bar, reads
 * the shop JSON and the shopkeeper flag from the launching intent, then sets the title and back
 * button and hosts a ShopNewPerformanceFragment that receives the same intent extras.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewPerformanceFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class XunaiShopPerformanceActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    Unbinder unbinder;

    private ShopHomeListBean.DataBean.AuthorizedShopsBean authorizedShop;
    private boolean shopkeeper = false;//是否是店主

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_shop_performance);
        // Binding has to happen before initView, which writes to topTitle.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        authorizedShop = JsonUtils.fromJson(getIntent().getStringExtra("data"), ShopHomeListBean.
                DataBean.AuthorizedShopsBean.class);
        // A missing extra yields true here, not the field's false default.
        shopkeeper = getIntent().getBooleanExtra("isShopkeeper", true);//是否是店主
    }

    private void initView() {
        TopViewUtils.setTitle(topTitle, "经营数据");
        TopViewUtils.setBackButton(topTitle);
        Fragment shopPerformance = new ShopNewPerformanceFragment();
        // The fragment gets the whole extras bundle, so it sees the same "data" and "isShopkeeper"
        // values.
        shopPerformance.setArguments(getIntent().getExtras());
        // On recreation the framework restores the earlier fragment into the container, so this
        // check avoids adding a second one and the newly built instance is simply dropped.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, shopPerformance).commit();
        }

    }


}
