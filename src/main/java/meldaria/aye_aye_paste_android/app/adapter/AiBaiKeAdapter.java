/*
 * Binds home-page encyclopedia article items into rows of the item_home_ai_bai_ke layout. Each row
 * shows a rounded cover image and the article title. Tapping the row records an analytics click
 * event and then opens NewBaikeDetailActivity for that article.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.HomeListBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.circle.activity.NewBaikeDetailActivity;
import meldaria.aye_aye_paste_android.sensor.SensorsBean;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

public class AiBaiKeAdapter extends BaseQuickAdapter<HomeListBean.DataBean.HomePageArticleVOBean, BaseViewHolder> {
    /**
     * Used both to load images and as the launch context for the detail screen, so the adapter
     * must be built with a live Activity.
     */
    private Activity activity;

    public AiBaiKeAdapter(Activity activity) {
        super(R.layout.item_home_ai_bai_ke);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataBean.HomePageArticleVOBean item) {
        if (item != null) {
            ImageView imageView = helper.getView(R.id.ihabk_iv);
            // The corner radius is a raw 10, not a dimension resource. The same placeholder
            // drawable is passed for both drawable slots of the loader.
            ImageLoader2.getInstance().loadRoundImage(activity, item.articlePicPath, imageView, R.drawable.home_aibaike_placeholder,
                    R.drawable.home_aibaike_placeholder, 10);
            // The title goes through toCheckValue before display rather than being set directly
            // from the bean.
            helper.setText(R.id.ihabk_tv, DevCommonUtils.toCheckValue(item.articleTitle));

            helper.setOnClickListener(R.id.ihabk_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tracking event is sent before navigation, so the click is recorded even
                    // if opening the screen fails later.
                    TrackUtils.laiaiHomePageAdvertClick(new SensorsBean.Builder()
                            .setArticle_id(item.articleId).setArticle_title(item.articleTitle)
                            .setAdvert_type("首页-艾百科推荐列表").build());
                    Intent intent = new Intent(activity, NewBaikeDetailActivity.class);
                    // Prefixing with an empty string turns articleId into a String extra whatever
                    // its declared type. The detail screen therefore receives a String under
                    // "article_id".
                    intent.putExtra("article_id", "" + item.articleId);
                    intent.putExtra("title", item.articleTitle);
                    intent.putExtra("article_pic", item.articlePicPath);
                    intent.putExtra("refer_page", "首页-艾百科推荐");
                    ActivityNavigator.openIntent(activity, intent);
                }
            });
        }
    }
}
