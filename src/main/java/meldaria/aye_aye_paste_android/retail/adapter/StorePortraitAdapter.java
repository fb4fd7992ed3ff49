/*
 * Shows the store portrait grid, choosing each cell's kind from bannerPath: "示例图" is a sample
 * tile, "添加" is an add tile, and anything else is a picture loaded from a remote bannerPath or
 * from a local filePath. Each cell also reflects its upload state: a failed upload shows a retry
 * label, and a looping Lottie animation runs while isShowLoading is set. Taps go to the
 * StorePortraitListener given through setListener. Without a listener, no tap does anything,
 * including the sample tile. Every callback receives the layout position captured when the cell
 * was bound.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.UoloadStorePortraitBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 描    述：定义了StorePortraitAdapter适配器。
 */
public class StorePortraitAdapter extends BaseQuickAdapter<UoloadStorePortraitBean, BaseViewHolder> {
    private Context context;
    private StorePortraitListener listener;

    /**
     * The index passed to each callback is the cell's layout position at bind time. After
     * inserting or removing items, the list must be refreshed so the indexes stay correct.
     */
    public interface StorePortraitListener {
        //图片点击
        void onPictureClick(int index, boolean isAdd);

        //删除
        void onDeleteClick(int index);

        //上传失败时点击重试按钮
        void onRetryUpload(int index);
    }

    public StorePortraitAdapter(Context context) {
        super(R.layout.item_store_portrait);
        this.context = context;
    }

    public void setListener(StorePortraitListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UoloadStorePortraitBean item) {
        if (item != null) {
            // The click handlers below capture this position when the cell is bound, not when it
            // is tapped.
            int index = helper.getLayoutPosition();
            ImageView imageView = helper.getView(R.id.isp_store_portrait_iv);
            // bannerPath is compared with equals, so it must never be null.
            if (item.bannerPath.equals("示例图")) {
                imageView.setImageResource(R.drawable.retail_store_figure);
            } else if (item.bannerPath.equals("添加")) {
                imageView.setImageResource(R.drawable.shop_detail_pic_add);
            } else if (!TextUtils.isEmpty(item.bannerPath) && TextUtils.isEmpty(item.filePath)) {
                ImageLoader2.getInstance().loadRoundCornerImage(context, item.bannerPath, imageView,6.0f);
            } else {
                // Local files are center-cropped with 6-unit rounded corners. A flat placeholder
                // color shows while loading, and the load is cached on disk at high priority.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.c_f6f6f6)
                        .transform(new ImageLoader2.RoundedCornerTransform(context,6))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                Glide.with(context).load(item.filePath).apply(options).into(imageView);
            }

            // Delete is hidden on sample and add tiles, and on every cell whenever the adapter
            // holds exactly three items. For example, with three items no cell can be deleted.
            if (item.bannerPath.equals("示例图") || item.bannerPath.equals("添加") || getItemCount() == 3) {
                helper.setGone(R.id.isp_delete_iv, false);
            } else {
                helper.setGone(R.id.isp_delete_iv, true);
            }
            // Statuses 0 and 1 hide the label, and status 2 shows "重新上传". Any other value leaves
            // the label as the recycled view last had it.
            if (item.uploadStatus == 0) {
                helper.setGone(R.id.isp_load_status_tv, false);
            } else if (item.uploadStatus == 1) {
                helper.setGone(R.id.isp_load_status_tv, false);
            } else if (item.uploadStatus == 2) {
                helper.setGone(R.id.isp_load_status_tv, true);
                helper.setText(R.id.isp_load_status_tv, "重新上传");
            }

            //上传中layout
            LottieAnimationView lottieAnimationView = helper.getView(R.id.isp_lav);
            // Loading takes priority: the retry label is hidden even for status 2.
            if (item.isShowLoading) {
                helper.setGone(R.id.isp_load_status_tv, false);
                lottieAnimationView.setVisibility(View.VISIBLE);
                // The animation starts only if it is not already running, so rebinding a loading
                // cell does not reset its progress to 0.
                if (!lottieAnimationView.isAnimating()) {
                    lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                    lottieAnimationView.setProgress(0);
                    lottieAnimationView.setSpeed(1.2f);
                    lottieAnimationView.playAnimation();
                }
            } else {
                lottieAnimationView.setVisibility(View.GONE);
                // The animation is paused whenever the cell is not loading, so a hidden view does
                // not keep running it.
                if (lottieAnimationView.isAnimating()) {
                    lottieAnimationView.pauseAnimation();
                }
            }
            helper.setOnClickListener(R.id.isp_store_portrait_iv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The add tile reports true, ordinary pictures report false, and the
                        // sample tile opens a fixed web page, which needs context to be an
                        // Activity.
                        if (item.bannerPath.equals("添加")) {
                            listener.onPictureClick(index, true);
                        } else if (item.bannerPath.equals("示例图")) {
                            RetailNavigator.openWebPage((Activity) context, "https://render.portal.example/m/79f1390/1750234680189.html");
                        } else {
                            listener.onPictureClick(index, false);
                        }
                    }
                }
            });

            helper.setOnClickListener(R.id.isp_delete_iv, view -> {
                if (listener != null) {
                    listener.onDeleteClick(index);
                }
            });

            helper.setOnClickListener(R.id.isp_load_status_tv, view -> {
                // Retry fires only while the status is 2, even though the label can be hidden by
                // the loading state.
                if (item.uploadStatus == 2 && listener != null) {
                    listener.onRetryUpload(index);
                }
            });

        }
    }
}
