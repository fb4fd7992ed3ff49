/*
 * Shows recommended shops on the home screen, each with a rounded logo and a name. Tapping a card
 * sends a logged-out user to login. A logged-in user must also pass the location-permission check.
 * After that, the tap is recorded for analytics with the shop's name and id, and the shop's click
 * URL opens in the retail web screen.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.HomeListBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.sensor.SensorsBean;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

public class RetailRecommendAdapter extends BaseQuickAdapter<HomeListBean.DataBean.HomePageShopVOBean, BaseViewHolder> {

    private Context context;

    public RetailRecommendAdapter(Context context) {
        super(R.layout.item_home_retail_recommend);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeListBean.DataBean.HomePageShopVOBean item) {
        if (item == null) {
            return;
        }

        ImageView topImg = holder.getView(R.id.ihrr_bg_iv);
        // The corner radius is dimension x5, converted to pixels by getDimension and truncated to
        // int. The same placeholder serves for both loading and failure.
        ImageLoader2.getInstance()
                .displayRoundedImage(BaseApplication.currentActivity,
                        item.shopLogoPath, topImg, R.drawable.home_shop_placeholder, R.drawable.home_shop_placeholder,
                        (int) context.getResources().getDimension(R.dimen.x5));
        holder.setText(R.id.ihrr_shop_name_tv, DevCommonUtils.toCheckValue(item.shopName));
        // Screens are started from BaseApplication.currentActivity rather than the adapter's
        // context, so navigation uses whichever activity the app holds as current at tap time.
        holder.setOnClickListener(R.id.ihrr_fl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass(BaseApplication.currentActivity, LoginActivity.class);
                } else {
                    // When the permission check returns false, the tap ends here: nothing is
                    // tracked and nothing opens.
                    if (!AppHelper.checkLocationPermission(BaseApplication.currentActivity)) {
                        return;
                    }

                    /** 首页-门店推荐列表 */
                    TrackUtils.laiaiHomePageAdvertClick(new SensorsBean.Builder()
                            .setLaiai_shop_name(item.shopName)
                            .setLaiai_shop_id(item.shopId)
                            .setAdvert_type("首页-门店推荐列表")
                            .build());

                    ActivityNavigator.openRetailWeb(BaseApplication.currentActivity, item.clickUrl);
                }
            }
        });
    }
}
