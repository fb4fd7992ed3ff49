/*
 * Loads images with Glide through one shared engine, either straight into an ImageView or as a
 * Bitmap reported to a listener. Both paths turn the optional ImageConfig into RequestOptions
 * through toOptions, which builds a list of bitmap transformations: a scale step, then a shape
 * step. display ties the request to the ImageView. loadBitmap calls listener.onStart first, then
 * reports either onResponse with the bitmap or onFailure with a generic exception.
 */
package meldaria.aye_aye_paste_android.store_share.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.image.listener.BitmapListener;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 图片加载 ( Glide 实现 )
 */
public final class SSImage {

    /**
     * The engine holds no state, so one instance is shared by all callers.
     */
    private static final SSImage ENGINE = new SSImage();

    private SSImage() {
    }

    /** 获取图片加载引擎 */
    public static SSImage getEngine() {
        return ENGINE;
    }

    /** 显示图片 */
    public void display(ImageView imageView, DevSource source) {
        display(imageView, source, null);
    }

    /** 按配置显示图片 */
    public void display(ImageView imageView, DevSource source, ImageConfig config) {
        if (imageView == null || source == null) return;
        // Glide.with(imageView) ties the request to the view's lifecycle, and into(imageView)
        // replaces any earlier request on that view.
        Glide.with(imageView).load(source.getModel()).apply(toOptions(config)).into(imageView);
    }

    /** 加载为 Bitmap */
    public void loadBitmap(Context context, final DevSource source, ImageConfig config, final BitmapListener listener) {
        // A null context, source or listener returns before onStart, so the listener gets no
        // callbacks at all.
        if (context == null || source == null || listener == null) return;
        listener.onStart(source);
        Glide.with(context).asBitmap().load(source.getModel()).apply(toOptions(config))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        listener.onResponse(source, resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Glide passes only an error drawable here, so a generic Exception is
                        // created for the listener.
                        listener.onFailure(source, new Exception("load bitmap failed"));
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static RequestOptions toOptions(ImageConfig config) {
        RequestOptions options = new RequestOptions();
        // With no config, Glide's default options are used.
        if (config == null) return options;
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        // Scale is added before shape so the shape is applied to the scaled bitmap; CENTER_CROP
        // with CIRCLE gives CenterCrop, then CircleCrop.
        if (config.getScaleType() == ImageConfig.SCALE_CENTER_CROP) {
            transformations.add(new CenterCrop());
        } else if (config.getScaleType() == ImageConfig.SCALE_FIT_CENTER) {
            transformations.add(new FitCenter());
        }
        if (config.getTransform() == ImageConfig.TRANSFORM_CIRCLE) {
            transformations.add(new CircleCrop());
        } else if (config.getTransform() == ImageConfig.TRANSFORM_ROUNDED_CORNERS && config.getRoundedCornersRadius() > 0) {
            transformations.add(new RoundedCorners(config.getRoundedCornersRadius()));
        }
        if (!transformations.isEmpty()) {
            // transforms applies the list in order as one combined transformation; with an empty
            // list the options stay untouched.
            options = options.transforms(transformations.toArray(new Transformation[0]));
        }
        return options;
    }
}
