/*
 * Shows review photos in a RecyclerView, loading each cell with Glide and opening a full-screen
 * image browser when a cell is tapped. The constructor builds a single PhotoBrowseBuilder from the
 * photo list up front. Each tap only sets the start position and the list of bound ImageViews,
 * then shows the browser. Bound ImageViews are kept by adapter position in imageViews and handed
 * to the browser. A long press inside the browser offers a save entry, which asks for storage
 * permissions and then downloads the image as a bitmap and saves it.
 */
package meldaria.aye_aye_paste_android.evaluation.adapter;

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
import meldaria.aye_aye_paste_android.evaluation.bean.EvaluationPhotoBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import dev.utils.app.ScreenUtils;
import dev.utils.app.toast.ToastUtils;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EvaluationPhotoAdapter extends RecyclerView.Adapter<EvaluationPhotoAdapter.ViewHolder> {


    /**
     * Holds one photo ImageView, looked up from R.id.iv_photo once for each inflated item view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_photo);
        }

        /**
         * Static accessor the outer adapter uses to reach the holder's ImageView during binding
         * and click handling.
         */
        static ImageView getImageView(ViewHolder holder) {
            return holder.imageView;
        }
    }

    private Context context;
    /**
     * Backing list, which may be null; getItemCount then returns 0. The browser's URL lists are
     * copied from it once, in the constructor.
     */
    private List<EvaluationPhotoBean> photos;
    private RequestOptions requestOptions;
    private BrowseHistoryStore cacheHelper;
    private PhotoBrowseBuilder browseBuilder;
    private ImageBrowser imageBrowser;
    /**
     * Bound ImageViews indexed by adapter position; positions that have not been bound yet hold
     * null.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    //Item宽高
    private int itemSize;


    public EvaluationPhotoAdapter(Context context, List<EvaluationPhotoBean> photos) {
        this.context = context;
        this.photos = photos;
        imageBrowser = ImageBrowser.getInstance(context);
        //计算Item的宽高大小<尺寸>
        if (null != this.photos && this.photos.size() > 0) {
            // One photo takes nearly the full screen width; otherwise the cells share a
            // three-column row. On a screen 1080px wide that gives 1080 - 45 = 1035 for one photo
            // and (1080 - 70) / 3 = 336 each for several, using integer division. A null or empty
            // list leaves itemSize at 0.
            if (this.photos.size() == 1) {
                itemSize = ScreenUtils.getScreenWidth() - 45;
            } else {
                itemSize = (ScreenUtils.getScreenWidth() - 70) / 3;
            }
        }
        // The same centerCrop options with the loading placeholder apply to every grid cell.
        requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.shop_placeholder_loading);
        cacheHelper = BrowseHistoryStore.getInstance(BaseApplication.getAppContext());
        // Built once per adapter. The full-size and thumbnail lists are both taken from photoUrl
        // in list order, so browser page i matches grid position i.
        browseBuilder = PhotoBrowseBuilder
                .builder()
                .setImageUrls(extractPhotoUrls(photos))
                .setBackgroundColor(R.color.black)
                .setThumbUrls(extractBrowseUrls(photos))
                .setPlaceholder(R.drawable.shop_placeholder_loading)
                .setErrorImage(R.drawable.shop_placeholder_loadfail)
                .setPlaceholderProvider(new DefaultPlaceholderProvider())
                .setImageLoaderFactory(new ImageLoaderFactory())
                .setIndicatorEnabled(true)
                .setHistoryStore(cacheHelper)
                .setOnImageLongClickListener(new PhotoLongPressListener(photos))
                .build();
    }

    private class PhotoLongPressListener implements ImageBrowser.OnImageLongClickListener {

        private List photos;

        public PhotoLongPressListener(List photos) {
            this.photos = photos;
        }

        @Override
        public void onImageLongClick(ImageView imageView, int position) {
            // When LoginUtils.needLogin() is true, no dialog is shown.
            if (LoginUtils.needLogin()) return;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The dialog has one entry, so the save action is index 0.
            builder.setItems(new String[]{BaseApplication.getAppContext().getResources().getString(R.string.save_picture)}, new SaveItemClickListener(position));
            builder.show();
        }

        private class SaveItemClickListener implements DialogInterface.OnClickListener {

            int position;

            SaveItemClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    List<String> photoUrls = extractPhotoUrls(photos);
                    // position is the browser page index, read from a URL list rebuilt from the
                    // same photos. It must be below that list's size, or get throws
                    // IndexOutOfBoundsException.
                    String imageUrlSave = photoUrls.get(position);
                    savePhotoWithPermission(imageUrlSave);
                }
            }
        }


    }
    private void savePhotoWithPermission(final String url) {
        // context is cast to FragmentActivity, so this adapter must be built with one. Write and
        // read storage permissions are requested together under one explanation text.
        PermissionUtils.requestPermissions((FragmentActivity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "权限使用说明：\n访问您的文件用于选择本地照片或拍照项目照片", new PermissionUtils.PermissionCallback() {
            @Override
            public void onDenied() {
                Toast.makeText(context, context.getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted() {
                // A null or empty URL does nothing after the permission is granted.
                if (!TextUtils.isEmpty(url)) {
                    // Uses the application context, so the download is not bound to the lifecycle
                    // of the showing activity. The bitmap arrives in onResourceReady and is then
                    // saved, followed by a short success toast.
                    Glide.with(BaseApplication.getAppContext())
                            .asBitmap()
                            .load(url)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    AppHelper.saveBitmapWithToast(context, resource, false);
                                    ToastUtils.showShort(context, "图片保存成功");
                                }
                            });
                }
            }
        });
    }
    /**
     * A null list gives an empty result. The output keeps the input order, one URL per entry.
     */
    private List<String> extractPhotoUrls(List<EvaluationPhotoBean> neighbourhoodPhotoBeans) {
        List<String> urls = new ArrayList<>();
        if (neighbourhoodPhotoBeans == null) return urls;
        for (EvaluationPhotoBean neighbourhoodPhotoBean : neighbourhoodPhotoBeans) {
            urls.add(neighbourhoodPhotoBean.photoUrl);
        }
        return urls;
    }
    /**
     * Builds the thumbnail list the same way extractPhotoUrls builds the full-size list: one
     * photoUrl per entry in input order, and an empty list for null input.
     */
    private List<String> extractBrowseUrls(List<EvaluationPhotoBean> neighbourhoodPhotoBeans) {
        List<String> urls = new ArrayList<>();
        if (neighbourhoodPhotoBeans == null) return urls;
        for (EvaluationPhotoBean neighbourhoodPhotoBean : neighbourhoodPhotoBeans) {
            urls.add(neighbourhoodPhotoBean.photoUrl);
        }
        return urls;
    }


    @Override
    public int getItemCount() {
        if (photos == null) {
            return 0;
        }
        return photos.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        while (imageViews.size() <= position) imageViews.add(null);
        imageViews.set(position, ViewHolder.getImageView(holder));
        // Null items or null URLs skip the image load, but the click listener below is still
        // attached.
        if(photos.get(position) != null&&photos.get(position).photoUrl != null) {
            Glide.with(context)
                    .load(photos.get(position).photoUrl)
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide, so its usual error
                            // path on the target still runs.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Only URLs that loaded successfully are recorded in the browse
                            // history store. The URL is read from photos at callback time.
                            cacheHelper.add(photos.get(position).photoUrl);
                            return false;
                        }
                    })
                    .into(ViewHolder.getImageView(holder));
        }
        //点击事件
        ViewHolder.getImageView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this holder was bound.
                browseBuilder.setCurrentPosition(position);
                browseBuilder.setImageViews(imageViews);
                imageBrowser.show(browseBuilder)
                        .setBrowseStateListener(new ImageBrowser.BrowseStateListener() {
                            @Override
                            public void onShow() {
                                // Glide requests for this context are paused while the browser is
                                // open and resumed in onDismiss.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params, but not attached, because RecyclerView
        // attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluation_photo, parent, false);
        return new ViewHolder(view);

    }


}
