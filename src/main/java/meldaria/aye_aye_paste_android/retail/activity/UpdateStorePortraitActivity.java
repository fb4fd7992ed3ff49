/*
 * Shows a store's portrait under a title bar with a back button. initView reads the store id and
 * the image address from the intent and hands the address to ImageLoader2 to load into the image
 * view; initTopBar then sets the title.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class UpdateStorePortraitActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    @BindView(R.id.assp_iv)
    ImageView mAsspIv;

    private int storeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_store_portrait);
        ButterKnife.bind(this);
        initView();
        initTopBar();
    }

    /**
     * 初始化头部信息
     */
    private void initTopBar() {
        TopViewUtils.setTopTitle(mTopTitle, "店铺头像");
        TopViewUtils.showBackButton(mTopTitle);
    }

    /**
     * 初始化view
     */
    private void initView() {
        storeId = getIntent().getIntExtra("authorizedStoreId",0);
        String storePortrait = getIntent().getStringExtra("storePortrait");
        // The same mystore_hp_default drawable is passed in both drawable arguments, with null as
        // the last argument.
        ImageLoader2.getInstance().display(this, storePortrait, mAsspIv, R.drawable.mystore_hp_default, R.drawable.mystore_hp_default,null);
    }
}
