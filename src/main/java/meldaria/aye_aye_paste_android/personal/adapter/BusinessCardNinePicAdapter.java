/*
 * Shows the pictures of one circle post as a grid of thumbnails and opens a full-screen browser on
 * tap. The constructor derives the cell size from the screen width and builds one
 * PhotoBrowseBuilder holding the full-image and thumbnail URLs of the whole list. Each bind loads
 * the thumb with Glide, records loaded thumbs in the shared BrowseHistoryStore and stores the
 * row's ImageView in imageViews. A tap passes that list and the position to the browser, and Glide
 * requests pause while the browser shows and resume when it closes.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.BrowseHistoryStore;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.DefaultPlaceholderProvider;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.ImageBrowser;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.ImageLoaderFactory;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.PhotoBrowseBuilder;
import meldaria.aye_aye_paste_android.personal.bean.BcDynamicBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import dev.utils.app.SizeUtils;
import dev.utils.app.ScreenUtils;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardNinePicAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<BcDynamicBean.DataBean.ListBean.CirclePicListBean> picList;
    private int itemSize;
    private final ImageBrowser browser;
    private final BrowseHistoryStore browseHelper;
    private final PhotoBrowseBuilder browseBuilder;
    private final RequestOptions requestOptions;
    /**
     * Indexed by adapter position and filled as rows bind, so positions never bound stay null. A
     * recycled view can sit at more than one index.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    public BusinessCardNinePicAdapter(Context context, List<BcDynamicBean.DataBean.ListBean.CirclePicListBean> picList) {
        this.context = context;
        this.picList = picList;
        // The browser, history store and builder are created once per adapter, and the builder
        // carries this list's URLs. A different post therefore needs a new adapter, as
        // BusinessCardCircleAdapter creates on each bind.
        browser = ImageBrowser.getInstance(context);

        // itemSize stays 0 when the list is null or empty. For example, if ScreenUtils.getScreenWidth() returned 1000,
        // one picture gives 955 and several give (1000 - 70) / 3 = 310.
        if(this.picList!=null && this.picList.size()>0) {
            if (this.picList.size()==1){
                itemSize = ScreenUtils.getScreenWidth() - 45;
            }else{
                itemSize = (ScreenUtils.getScreenWidth() - 70) / 3;
            }
        }
        // centerCrop fills the cell, and the loading placeholder shows until the thumb arrives.
        requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.shop_placeholder_loading);

        browseHelper = BrowseHistoryStore.getInstance(BaseApplication.getAppContext());
        browseBuilder = PhotoBrowseBuilder.builder()
                .setImageUrls(extractPictures(picList))
                .setBackgroundColor(R.color.black)
                .setThumbUrls(extractThumbs(picList))
                .setPlaceholder(R.drawable.shop_placeholder_loading)
                .setErrorImage(R.drawable.shop_placeholder_loadfail)
                .setPlaceholderProvider(new DefaultPlaceholderProvider())
                .setImageLoaderFactory(new ImageLoaderFactory())
                .setIndicatorEnabled(true)
                .setHistoryStore(browseHelper)
                .build();
    }

    /**
     * Copies each entry's picture URL in list order, so index i in the browser matches adapter
     * position i. A null list yields an empty list.
     */
    private List<String> extractPictures(List<BcDynamicBean.DataBean.ListBean.CirclePicListBean> picList) {
        List<String> pictures = new ArrayList<>();
        if (picList == null) return pictures;
        for (BcDynamicBean.DataBean.ListBean.CirclePicListBean picBean : picList) {
            pictures.add(picBean.picture);
        }
        return pictures;
    }

    /**
     * Thumb URLs in the same order; these are the same strings that onBindViewHolder loads and
     * adds to browseHelper.
     */
    private List<String> extractThumbs(List<BcDynamicBean.DataBean.ListBean.CirclePicListBean> picList) {
        List<String> thumbs = new ArrayList<>();
        if (picList == null) return thumbs;
        for (BcDynamicBean.DataBean.ListBean.CirclePicListBean picBean : picList) {
            thumbs.add(picBean.thumb);
        }
        return thumbs;
    }

    @Override
    public int getItemCount() {
        if(picList==null){
            return 0;
        }else {
            return picList.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NinePicViewHolder viewHolder = (NinePicViewHolder)holder;
        while (imageViews.size() <= position) imageViews.add(null);
        // The list is padded with nulls up to position first, so set stays in range even when rows
        // bind out of order. For example, binding position 3 on an empty list adds four nulls and
        // then fills index 3.
        imageViews.set(position, viewHolder.mNinepicItemIv);

        int maxSize = (int) context.getResources().getDimension(R.dimen.x150);
        ViewGroup.LayoutParams layoutParams = viewHolder.mNinepicItemIv.getLayoutParams();
        // A single picture gets a height of SizeUtils.dp2px(maxSize) and a width of itemSize, capped at
        // that same value. Several pictures get square cells of itemSize.
        if (getItemCount() == 1) {
            layoutParams.height = SizeUtils.dp2px(maxSize);
            // The width is capped at the same value as the height. For example, with itemSize 955
            // and a cap of 600 the width is 600, while with itemSize 500 it stays 500.
            layoutParams.width = itemSize > SizeUtils.dp2px(maxSize) ? SizeUtils.dp2px(maxSize) : itemSize;
        } else {
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;
        }
        // Setting the params back makes the view lay out again at the new size, which matters for
        // recycled views sized for another count.
        viewHolder.mNinepicItemIv.setLayoutParams(layoutParams);

        // A null entry or thumb skips loading and clears the view.
        if (picList.get(position) != null && picList.get(position).thumb != null) {
            Glide.with(context).load(picList.get(position).thumb)
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // Returning false in both callbacks lets Glide go on to place the
                            // drawable, or handle the error, in the target itself.
                            return false;
                        }

                        // Marks the thumb of the bound position as loaded, so the browser can
                        // tell which thumbnails are already loaded.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            //图片已经加载完成, 设置图片加载状态
                            browseHelper.add(picList.get(position).thumb);
                            return false;
                        }
                    })
                    .into(viewHolder.mNinepicItemIv);
        } else {
            // Clearing cancels any pending load on a recycled view and removes its previous image.
            Glide.with(context).clear(viewHolder.mNinepicItemIv);
        }
        viewHolder.mNinepicItemIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On each tap the shared builder gets the tapped position and the current
                // imageViews list, so the browser opens at the picture that was touched.
                browseBuilder.setCurrentPosition(position);
                browseBuilder.setImageViews(imageViews);
                browser.show(browseBuilder).setBrowseStateListener(new ImageBrowser.BrowseStateListener() {
                    @Override
                    public void onShow() {
                        // Pausing holds back Glide loads for this context while the browser is
                        // visible. onDismiss resumes them, so both callbacks are needed for
                        // thumbnails to load again.
                        Glide.with(context).pauseRequests();
                    }

                    @Override
                    public void onDismiss() {
                        Glide.with(context).resumeRequests();
                    }
                });
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the stored one, and with attachToRoot false so
        // that the RecyclerView adds the row itself.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ninepic_item,parent, false);
        NinePicViewHolder viewHolder = new NinePicViewHolder(contentView);
        return viewHolder;
    }
    protected class NinePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ninepic_item_iv)
        ImageView mNinepicItemIv;
        @BindView(R.id.ninepic_item_tv)
        TextView mNinepicItemTv;
        public NinePicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
