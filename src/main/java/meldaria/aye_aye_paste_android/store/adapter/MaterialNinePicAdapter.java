/*
 * Shows a grid of picture thumbnails loaded with Glide and opens a full-screen picture browser at
 * the tapped one. The constructor sizes cells from the screen width and the picture count. It also
 * builds one browser configuration from the full-size and thumbnail URL lists, and each click only
 * updates that configuration's position and view list before showing it. Binding records each
 * image view at its position in a shared list that the browser reads, and it adds every loaded
 * thumbnail URL to the history store. A long press in the browser offers a save item, which asks
 * for storage permissions and then downloads and saves the full-size picture.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.BrowseHistoryStore;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.DefaultPlaceholderProvider;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.ImageBrowser;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.ImageLoaderFactory;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.PhotoBrowseBuilder;
import meldaria.aye_aye_paste_android.store.bean.MaterialDetailBean;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import dev.utils.app.SizeUtils;
import dev.utils.app.ScreenUtils;
import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialNinePicAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Cell edge in pixels, set once in the constructor; it stays 0 when the list is null or empty.
     */
    private int itemSize;
    /**
     * Held by reference; the browser's URL lists are built from it only once in the constructor,
     * while binding and saving read it again each time.
     */
    private List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> pictures;
    /**
     * Shared with the browser through setHistoryStore; onBindViewHolder adds each thumbnail URL to
     * it once Glide has delivered that thumbnail.
     */
    private final BrowseHistoryStore imageLoader;
    /**
     * Instance obtained from ImageBrowser.getInstance; every cell click shows it with the same
     * browserBuilder.
     */
    private final ImageBrowser photoBrowser;
    /**
     * Built once and shared by all cells; each click overwrites its current position and image
     * views before showing, so the last click decides what the browser opens at.
     */
    private final PhotoBrowseBuilder browserBuilder;
    /**
     * Each bound ImageView is stored at its adapter position and passed to the browser, which uses these views'
     * on-screen positions for its open and close animations.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Reused for every thumbnail request: center-crop into the cell with a loading placeholder.
     */
    private final RequestOptions glideOptions;

    public MaterialNinePicAdapter(Context context, List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> pictures) {
        this.context = context;
        this.pictures = pictures;
        photoBrowser = ImageBrowser.getInstance(context);
        if (pictures != null && pictures.size() > 0) {
            // Example: if ScreenUtils.getScreenWidth() returns 1080, a single picture gets 1080 - 45 = 1035. Several
            // pictures get (1080 - 70) / 3 = 336, since integer division drops the remainder.
            if (pictures.size() == 1) {
                itemSize = ScreenUtils.getScreenWidth() - 45;
            } else {
                itemSize = (ScreenUtils.getScreenWidth() - 70) / 3;
            }
        }
        glideOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.shop_placeholder_loading);
        imageLoader = BrowseHistoryStore.getInstance(BaseApplication.getAppContext());
        // Both URL lists keep the order of pictures, so browser index i matches adapter position
        // i; a null list yields two empty lists.
        browserBuilder = PhotoBrowseBuilder.builder()
                .setImageUrls(getPicUrls(pictures))
                .setBackgroundColor(R.color.black)
                .setThumbUrls(getThumbnailUrls(pictures))
                .setPlaceholder(R.drawable.shop_placeholder_loading)
                .setErrorImage(R.drawable.shop_placeholder_loadfail)
                .setPlaceholderProvider(new DefaultPlaceholderProvider())
                .setImageLoaderFactory(new ImageLoaderFactory())
                .setIndicatorEnabled(true)
                .setHistoryStore(imageLoader)
                .setOnImageLongClickListener(new LongPressSaveHandler(this, pictures))
                .build();
    }

    /**
     * Long-press listener handed to the browser; it keeps the picture list it was given and only
     * resolves the full-size URL when the user picks the save item.
     */
    class LongPressSaveHandler implements ImageBrowser.OnImageLongClickListener {
        final MaterialNinePicAdapter adapter;
        final List pictures;

        LongPressSaveHandler(MaterialNinePicAdapter adapter, List pictures) {
            this.adapter = adapter;
            this.pictures = pictures;
        }

        @Override
        public void onImageLongClick(ImageView imageView, int position) {
            // Returns without any dialog when LoginUtils.isNotLogin() is true.
            if (LoginUtils.isNotLogin()) return;
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            // The dialog holds one item, so 0 is the only index its click can report.
            builder.setItems(new String[]{BaseApplication.getAppContext().getResources().getString(R.string.save_picture)},
                    new SaveOptionClickListener(this, position));
            builder.show();
        }

        /**
         * Carries the pressed browser position so that the dialog click can find the matching
         * picture URL.
         */
        class SaveOptionClickListener implements DialogInterface.OnClickListener {
            final LongPressSaveHandler handler;
            final int position;

            SaveOptionClickListener(LongPressSaveHandler handler, int position) {
                this.handler = handler;
                this.position = position;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // Rebuilds the full-size URL list from the stored pictures and takes the entry
                    // at the pressed position, which follows adapter order.
                    String bitUrl = (String) handler.adapter.getPicUrls(handler.pictures).get(position);
                    handler.adapter.requestPermissionAndSave(bitUrl);
                }
            }
        }
    }


    private void requestPermissionAndSave(String bitUrl) {
        // The context is cast to FragmentActivity, so saving requires the adapter to have been
        // created with one; the download starts only after both storage permissions are granted.
        PermissionUtils.requestPermissions((FragmentActivity) context,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                "权限使用说明：\n访问您的文件用于选择本地照片或拍照项目照片",
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // A null or empty URL means that permission is granted but nothing is
                        // downloaded and no toast appears.
                        if (!TextUtils.isEmpty(bitUrl)) {
                            // Loads as a bitmap through the application context into a one-off
                            // target, so the download is not tied to any view in the grid.
                            Glide.with(BaseApplication.getAppContext())
                                    .asBitmap()
                                    .load(bitUrl).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Saving and the success toast run only when Glide delivers
                                    // the bitmap.
                                    AppHelper.saveBitmapWithToast(context, resource, false);
                                    ToastUtils.showShort(context, "图片保存成功");
                                }
                            });
                        }
                    }

                    @Override
                    public void onDenied() {
                        // On denial only a short toast with the permission message is shown;
                        // nothing is saved.
                        Toast.makeText(context, context.getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Maps each picture to its full-size URL, keeping order and size so indexes match adapter
     * positions; a null list gives an empty list.
     */
    private List<String> getPicUrls(List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> pictures) {
        List<String> picUrls = new ArrayList<>();
        if (pictures == null) return picUrls;
        for (MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean picture : pictures) {
            picUrls.add(picture.pic);
        }
        return picUrls;
    }

    /**
     * Same mapping as getPicUrls but for thumbnail URLs, which may include null entries for
     * pictures that have no thumbnail.
     */
    private List<String> getThumbnailUrls(List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> pictures) {
        List<String> picUrls = new ArrayList<>();
        if (pictures == null) return picUrls;
        for (MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean picture : pictures) {
            picUrls.add(picture.thumbnail);
        }
        return picUrls;
    }

    @Override
    public int getItemCount() {
        if (pictures == null) return 0;
        return pictures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NinePicViewHolder vh = (NinePicViewHolder) holder;
        while (imageViews.size() <= position) imageViews.add(null);
        // A recycled holder overwrites the entry, so each index holds the view that was last bound
        // there.
        imageViews.set(position, vh.mNinepicItemIv);
        // One picture: height is SizeUtils.dp2px(dimension) and width is capped at that same value. Several
        // pictures: square cells of itemSize.
        int dimension = (int) context.getResources().getDimension(R.dimen.x150);
        ViewGroup.LayoutParams layoutParams = vh.mNinepicItemIv.getLayoutParams();
        if (getItemCount() == 1) {
            layoutParams.height = SizeUtils.dp2px(dimension);
            layoutParams.width = itemSize > SizeUtils.dp2px(dimension) ? SizeUtils.dp2px(dimension) : itemSize;
        } else {
            layoutParams.width = layoutParams.height = itemSize;
        }
        vh.mNinepicItemIv.setLayoutParams(layoutParams);
        // No request starts for a null entry or a null thumbnail; the view is cleared instead.
        if (pictures.get(position) != null && pictures.get(position).thumbnail != null) {
            // Both listener callbacks return false, so Glide still places the image or handles the
            // failure itself.
            Glide.with(context)
                    .load(pictures.get(position).thumbnail)
                    .apply(glideOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            // Adds the URL every time the thumbnail arrives, including rebinds
                            // that are served from cache.
                            imageLoader.add(pictures.get(position).thumbnail);
                            return false;
                        }
                    }).into(vh.mNinepicItemIv);
        } else {
            // Clearing cancels any pending load into this recycled view, so an earlier picture
            // does not land here.
            Glide.with(context).clear(vh.mNinepicItemIv);
        }
        // The captured position is the one bound here; because the builder and the view list are
        // shared, each click sets both before showing.
        vh.mNinepicItemIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 设置当前位置
                browserBuilder.setCurrentPosition(position);
                // 设置要显示的ImageView, 当要显示和关闭动画的时候会用到这些视图的定位
                browserBuilder.setImageViews(imageViews);
                // 打开图片浏览器
                photoBrowser.show(browserBuilder).setBrowseStateListener(new ImageBrowser.BrowseStateListener() {
                    @Override
                    public void onDismiss() {
                        // Glide requests for this context pause while the browser is showing and
                        // resume when it closes, so no thumbnail loads run behind it.
                        Glide.with(context).resumeRequests();
                    }

                    @Override
                    public void onShow() {
                        Glide.with(context).pauseRequests();
                    }
                });
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the view to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ninepic_item, parent, false);
        return new NinePicViewHolder(inflate);
    }

    /**
     * ButterKnife.bind in the constructor fills the fields, so they stay non-private for the
     * binding class to assign them.
     */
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
