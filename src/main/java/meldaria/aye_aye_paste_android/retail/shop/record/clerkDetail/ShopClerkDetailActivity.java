package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

import android.os.Bundle;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;

/**
 * 描述：店务管理-员工业绩详情
 *
 */
public class ShopClerkDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.iv_help)
    ImageView ivHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_clerk_detail);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Sets up the title bar and adds one ShopClerkDetailFragment to lay_container unless one was
     * restored from saved state. The intent
     * extras become its arguments unchanged, so the caller must supply the keys the child
     * fragments read: shopId, userShopRole and userId.
     */
    private void initView() {
        TopViewUtils.setTitle(topTitle,"员工业绩详情");
        TopViewUtils.setLeftBack(topTitle);

        ShopClerkDetailFragment restored = (ShopClerkDetailFragment) getSupportFragmentManager().findFragmentById(R.id.lay_container);
        ShopClerkDetailFragment fragment = restored != null ? restored : new ShopClerkDetailFragment();
        if (restored == null) {
            Bundle bundle = getIntent().getExtras();
            fragment.setArguments(bundle);
            FragmentUtils.add(getSupportFragmentManager(),fragment,R.id.lay_container);
        }
        // The help icon calls the fragment instance created or restored just above.
        ivHelp.setOnClickListener(view -> fragment.showExplain());
    }

}
