/*
 * Shows a post's pictures in a RecyclerView and opens them in a full-screen browser. The
 * constructor picks a cell size from the screen width and the picture count, then builds one
 * PhotoBrowseBuilder from the full and thumbnail URLs. Each bind sizes the cell, loads the
 * thumbnail with Glide, records the view in imageViews and sets a click that passes the position
 * and the views to the shared ImageBrowser. A long press in the browser leads through
 * ImageActionListener and ActionChoiceListener back to extractPictureUrls or collectPicture here,
 * so those methods and the context field are package-visible.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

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
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.circle.bean.CircleBean;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.BrowseHistoryStore;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.DefaultPlaceholderProvider;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.ImageBrowser;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.ImageLoaderFactory;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.PhotoBrowseBuilder;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import dev.utils.app.SizeUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.app.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述：九宫格图片显示适配器
 */
public class NinePicAdapter extends RecyclerView.Adapter {

    /**
     * Cell edge in pixels; it stays 0 when the list is null or empty, because the constructor then
     * skips the sizing.
     */
    private int itemSize;
    private List<CircleBean.PicturesBean> pictures;
    /**
     * Package-visible so the dialog and save listeners can reach the context the adapter was
     * created with.
     */
    Context context;
    private final ImageBrowser browser;
    private final RequestOptions glideOptions;
    /**
     * Receives each thumbnail URL once Glide has shown it, and is also given to the browser as its
     * history store.
     */
    private final BrowseHistoryStore imageLoader;
    /**
     * Built once, so the browser's URL lists hold the pictures as they were at construction; only
     * the position and the views change per click.
     */
    private final PhotoBrowseBuilder pictureViewer;
    /**
     * Each bound ImageView is stored at its adapter position, and the whole list is handed to the
     * browser on each click.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private int sourceType;
    /**
     * The id sent when collecting is this prefix with the position appended, so prefix "p" and
     * position 2 give "p2".
     */
    private String idPrefix;

    public NinePicAdapter(Context context, List<CircleBean.PicturesBean> pictures, int sourceType, String idPrefix) {
        this.context = context;
        this.pictures = pictures;
        this.sourceType = sourceType;
        this.idPrefix = idPrefix;
        browser = ImageBrowser.getInstance(this.context);

        if (this.pictures != null && this.pictures.size() > 0) {
            // One picture gets nearly the full width: on a 1080 px screen that is 1080 - 45 =
            // 1035.
            if (this.pictures.size() == 1) {
                itemSize = ScreenUtils.getScreenWidth() - (15 * 3);  // 图片大小= 屏幕宽度 - 边距
            } else {
                // Three columns share the width minus 70 px, using integer division: (1080 - 70) /
                // 3 = 336 on a 1080 px screen.
                itemSize = (ScreenUtils.getScreenWidth() - 70) / 3;
            }
        }
        // Thumbnails are center-cropped to fill the cells and show the loading drawable until they
        // arrive.
        glideOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.shop_placeholder_loading);
        imageLoader = BrowseHistoryStore.getInstance(BaseApplication.getAppContext());
        // The long-press listener gets this same list, so the position it receives indexes both
        // the URL list and pictures.
        pictureViewer = PhotoBrowseBuilder.builder()
                .setImageUrls(this.extractPictureUrls(pictures))
                .setBackgroundColor(R.color.black)
                .setThumbUrls(this.extractThumbUrls(pictures))
                .setPlaceholder(R.drawable.shop_placeholder_loading)
                .setErrorImage(R.drawable.shop_placeholder_loadfail)
                .setPlaceholderProvider(new DefaultPlaceholderProvider())
                .setImageLoaderFactory(new ImageLoaderFactory())
                .setIndicatorEnabled(true)
                .setHistoryStore(imageLoader)
                .setOnImageLongClickListener(new ImageActionListener(this, pictures))
                .build();
    }

    /**
     * Sends a collect request for the full picture at the given position. A network failure and a
     * response whose result code is not a success both show the same failure toast.
     */
    void collectPicture(int position) {
        HttpRequest.execute(
                ApiRequests.addCollection(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber(), String.valueOf(sourceType),
                        "0", pictures.get(position).getPicture(), idPrefix + position),
                new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 task, Exception e) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "收藏失败", 0);
            }

            @Override
            public void onSuccess(HttpRequest2 task, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "收藏成功", 0);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "收藏失败", 0);
                }
            }
        });
    }

    /**
     * Returns a new list of full-picture URLs in list order, or an empty list for a null list.
     */
    List<String> extractPictureUrls(List<CircleBean.PicturesBean> pictures) {
        List<String> urls = new ArrayList<>();
        if (pictures == null) {
            return urls;
        }
        for (CircleBean.PicturesBean pictureBean : pictures) {
            urls.add(pictureBean.getPicture());
        }
        return urls;
    }

    /**
     * Makes the same walk as extractPictureUrls, collecting thumbnail URLs instead.
     */
    List<String> extractThumbUrls(List<CircleBean.PicturesBean> pictures) {
        List<String> urls = new ArrayList<>();
        if (pictures == null) {
            return urls;
        }
        for (CircleBean.PicturesBean pictureBean : pictures) {
            urls.add(pictureBean.getThumb());
        }
        return urls;
    }

    @Override
    public int getItemCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hodler, final int position) {
        final NinePicViewHolder holder = (NinePicViewHolder) hodler;
        // Pads with nulls so that set at this position cannot go out of range; binding position 2
        // on an empty list first adds three nulls. An entry stays null until its cell is bound.
        while (imageViews.size() <= position) {
            imageViews.add(null);
        }
        imageViews.set(position, holder.mNinepicItemIv);
        ViewGroup.LayoutParams params = holder.mNinepicItemIv.getLayoutParams();
        // A lone picture is sized from the first bean's own height and width through SizeUtils.dp2px, with
        // the width capped at itemSize. A grid uses a square itemSize cell.
        if (getItemCount() == 1) {
            params.height = SizeUtils.dp2px(Integer.valueOf(pictures.get(0).getHeight()));
            // If the bean's width converts to 400 px and itemSize is 1035, the width is 400; a
            // 1200 px width is cut to 1035. The height is not scaled to match.
            params.width = itemSize > SizeUtils.dp2px(Integer.valueOf(pictures.get(0).getWidth())) ?
                    SizeUtils.dp2px(Integer.valueOf(pictures.get(0).getWidth())) : itemSize;
        } else {
            params.width = params.height = itemSize;
        }
        // The params are changed in place and then set again so the view lays itself out at the
        // new size.
        holder.mNinepicItemIv.setLayoutParams(params);
        // Cells without a bean or a thumbnail get no Glide request, and their view is cleared.
        if (pictures.get(position) != null && pictures.get(position).getThumb() != null) {
            Glide.with(context)
                    .load(pictures.get(position).getThumb())
                    .apply(glideOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean b) {
                            // The URL is recorded only on success. Returning false in both
                            // callbacks lets Glide still place the drawable or the error state
                            // into the view.
                            imageLoader.add(pictures.get(position).getThumb());
                            return false;
                        }
                    })
                    .into(holder.mNinepicItemIv);
        } else {
            // Clearing cancels any earlier request for this recycled view, so it does not show
            // another cell's picture.
            Glide.with(context).clear(holder.mNinepicItemIv);
        }

        // Each bind replaces the listener, so the captured position matches the current cell.
        holder.mNinepicItemIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The browser gets the views bound so far, with null for cells not yet bound.
                pictureViewer.setCurrentPosition(position);
                pictureViewer.setImageViews(imageViews);
                browser
                        .show(pictureViewer)
                        .setBrowseStateListener(new ImageBrowser.BrowseStateListener() {
                            @Override
                            public void onShow() {
                                // Glide requests for this context stay paused while the browser is
                                // shown and resume when it closes.
                                Glide.with(context).pauseRequests();
                            }

                            @Override
                            public void onDismiss() {
                                Glide.with(context).resumeRequests();
                            }
                        })
                ;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching, because RecyclerView adds it to the parent
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ninepic_item, parent, false);
        NinePicViewHolder viewHolder = new NinePicViewHolder(inflate);
        return viewHolder;
    }

    protected class NinePicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ninepic_item_iv)
        ImageView mNinepicItemIv;
        @BindView(R.id.ninepic_item_tv)
        TextView mNinepicItemTv;

        public NinePicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
