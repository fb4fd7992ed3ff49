/*
 * Binds home-page recommended products into rows of the item_home_commodity_recommend layout, each
 * showing a rounded product image and name. A tap records an analytics click and opens the
 * commodity detail screen with the source label "首页-商品推荐列表".
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.HomeListBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.sensor.SensorsBean;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

public class CommodityRecommendAdapter extends BaseQuickAdapter<HomeListBean.DataBean.HomePageProductVOBean, BaseViewHolder> {
    private Activity activity;

    public CommodityRecommendAdapter(Activity activity) {
        super(R.layout.item_home_commodity_recommend);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataBean.HomePageProductVOBean item) {
        if (item != null) {
            ImageView imageView = helper.getView(R.id.ihcr_iv);
            // The corner radius comes from the x20 dimension resource in pixels; the cast to int
            // drops any fractional part.
            ImageLoader2.getInstance().loadRoundImage(activity, item.productPicPath, imageView, R.drawable.home_goods_placeholder,
                    R.drawable.home_goods_placeholder, (int) activity.getResources().getDimension(R.dimen.x20));
            helper.setText(R.id.ihcr_commodity_name, DevCommonUtils.toCheckValue(item.productName));

            helper.setOnClickListener(R.id.ihcr_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // productId is turned into a String by concatenation, both here and in the
                    // navigation call below.
                    TrackUtils.laiaiHomePageAdvertClick(new SensorsBean.Builder()
                            .setCommodity_id(item.productId + "").setCommodity_name(item.productName)
                            .setAdvert_type("首页-商品推荐列表").build());
                    ActivityNavigator.openCommodityDetail(activity, item.productId + "", "首页-商品推荐列表");
                }
            });
        }
    }
}
