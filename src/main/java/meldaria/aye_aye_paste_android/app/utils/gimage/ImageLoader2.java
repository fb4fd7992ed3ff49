/*
 * Loads images into ImageViews with Glide through one private routine that builds request options
 * from its arguments. Every public method, static or instance, reaches show, either directly or
 * through load or loadRoundImage. The methods differ only in which of placeholder, error image,
 * corner radius, square size and listener they leave at zero or null. Rounded corners come from
 * the nested transformation, which converts dp to pixels and identifies itself by radius so that
 * Glide's caches keep differently rounded copies apart.
 */
package meldaria.aye_aye_paste_android.app.utils.gimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * detail: 图片加载 (Glide)
 * <pre>
 *     placeholder / error 传 0 表示不设置, radius 为圆角 (dp), 0 表示不切圆角
 * </pre>
 */
public final class ImageLoader2 {

    /**
     * Single shared instance; the class keeps no state, so the instance methods behave the same as
     * the static ones.
     */
    private static final ImageLoader2 INSTANCE = new ImageLoader2();

    private ImageLoader2() {
    }

    public static ImageLoader2 getInstance() {
        return INSTANCE;
    }

    /**
     * This and the accessors beside it all return the same instance.
     */
    public static ImageLoader2 get() {
        return INSTANCE;
    }

    public static ImageLoader2 getLoader() {
        return INSTANCE;
    }

    public static ImageLoader2 instance() {
        return INSTANCE;
    }

    /**
     * Each option is applied only when its argument is set: placeholder and error when non-zero,
     * radius and size when positive. A radius of 0 or below therefore loads the image without
     * rounding.
     */
    private static void show(Context context, String url, ImageView imageView, int placeholder, int error,
                             float radius, int size, RequestListener<Drawable> listener) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) options = options.placeholder(placeholder);
        if (error != 0) options = options.error(error);
        // Once a transformation is set, Glide no longer adds the crop that matches the ImageView's
        // scale type, so the rounding is applied to the uncropped bitmap, which the view then
        // scales by its own scale type.
        if (radius > 0) options = options.transform(new RoundedCornerTransform(context, radius));
        // Requests a square size in pixels: a size of 120 asks Glide for 120 × 120 instead of the
        // view's measured size.
        if (size > 0) options = options.override(size, size);
        // Glide.with ties the request to the context's lifecycle. A listener whose callback
        // returns true stops Glide from setting the result on the view itself.
        Glide.with(context).load(url).apply(options).listener(listener).into(imageView);
    }

    // ========
    // = 普通 =
    // ========

    public static void load(Context context, String url, ImageView imageView) {
        // Plain load with every option unset; loadImage, display and displayImage below do exactly
        // the same.
        show(context, url, imageView, 0, 0, 0, 0, null);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        show(context, url, imageView, 0, 0, 0, 0, null);
    }

    public void display(Context context, String url, ImageView imageView) {
        show(context, url, imageView, 0, 0, 0, 0, null);
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        show(context, url, imageView, 0, 0, 0, 0, null);
    }

    /**
     * Placeholder and error image only; the display and displayImage overloads below are
     * identical.
     */
    public static void load(Context context, String url, int placeholder, int error, ImageView imageView) {
        show(context, url, imageView, placeholder, error, 0, 0, null);
    }

    public static void display(Context context, String url, int placeholder, int error, ImageView imageView) {
        show(context, url, imageView, placeholder, error, 0, 0, null);
    }

    public static void displayImage(Context context, String url, int placeholder, int error, ImageView imageView) {
        show(context, url, imageView, placeholder, error, 0, 0, null);
    }

    /**
     * Same as a plain load, but decoded to a square of the given pixel size.
     */
    public void loadWithSize(Context context, String url, ImageView imageView, int size) {
        show(context, url, imageView, 0, 0, 0, size, null);
    }

    // = 占位图 + 监听 =

    public void load(Context context, String url, ImageView imageView, int placeholder, int error, RequestListener<Drawable> listener) {
        // Main form for placeholder, error image and listener; the six methods below forward here
        // unchanged.
        show(context, url, imageView, placeholder, error, 0, 0, listener);
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholder, int error, RequestListener<Drawable> listener) {
        load(context, url, imageView, placeholder, error, listener);
    }

    public void display(Context context, String url, ImageView imageView, int placeholder, int error, RequestListener<Drawable> listener) {
        load(context, url, imageView, placeholder, error, listener);
    }

    public void displayImage(Context context, String url, ImageView imageView, int placeholder, int error, RequestListener<Drawable> listener) {
        load(context, url, imageView, placeholder, error, listener);
    }

    public void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder, int error, RequestListener<Drawable> listener) {
        load(context, url, imageView, placeholder, error, listener);
    }

    public void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholder, int error, RequestListener<Drawable> listener) {
        load(context, url, imageView, placeholder, error, listener);
    }

    public void loadWithListener(Context context, String url, ImageView imageView, int placeholder, int error, RequestListener<Drawable> listener) {
        load(context, url, imageView, placeholder, error, listener);
    }

    // ========
    // = 圆角 =
    // ========

    public void loadRoundImage(Context context, String url, ImageView imageView, float radius) {
        // Main rounded load with a dp radius; every float-radius method after it forwards here.
        show(context, url, imageView, 0, 0, radius, 0, null);
    }

    public void loadImage(Context context, String url, ImageView imageView, float radius) {
        loadRoundImage(context, url, imageView, radius);
    }

    public void display(Context context, String url, ImageView imageView, float radius) {
        loadRoundImage(context, url, imageView, radius);
    }

    public void displayImage(Context context, String url, ImageView imageView, float radius) {
        loadRoundImage(context, url, imageView, radius);
    }

    public void displayRound(Context context, String url, ImageView imageView, float radius) {
        loadRoundImage(context, url, imageView, radius);
    }

    public void displayRoundImage(Context context, String url, ImageView imageView, float radius) {
        loadRoundImage(context, url, imageView, radius);
    }

    public void displayRounded(Context context, String url, ImageView imageView, float radius) {
        loadRoundImage(context, url, imageView, radius);
    }

    public void displayRoundedCorners(Context context, String url, ImageView imageView, float radius) {
        loadRoundImage(context, url, imageView, radius);
    }

    public void displayRoundedImage(Context context, String url, ImageView imageView, float radius) {
        loadRoundImage(context, url, imageView, radius);
    }

    public void loadCornered(Context context, String url, ImageView imageView, float radius) {
        loadRoundImage(context, url, imageView, radius);
    }

    public void loadRoundCornerImage(Context context, String url, ImageView imageView, float radius) {
        loadRoundImage(context, url, imageView, radius);
    }

    public void loadRounded(Context context, String url, ImageView imageView, float radius) {
        loadRoundImage(context, url, imageView, radius);
    }

    public void loadRoundedImage(Context context, String url, ImageView imageView, float radius) {
        loadRoundImage(context, url, imageView, radius);
    }

    public void loadWithRadius(Context context, String url, ImageView imageView, float radius) {
        loadRoundImage(context, url, imageView, radius);
    }

    // = 占位图 + 圆角 =

    public void loadRoundImage(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        // The int radius is widened to float when passed to show, so a value of 8 behaves as 8dp,
        // exactly like the float overloads; every method after it forwards here.
        show(context, url, imageView, placeholder, error, radius, 0, null);
    }

    public void load(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        loadRoundImage(context, url, imageView, placeholder, error, radius);
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        loadRoundImage(context, url, imageView, placeholder, error, radius);
    }

    public void loadImageSized(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        loadRoundImage(context, url, imageView, placeholder, error, radius);
    }

    public void loadRoundedImage(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        loadRoundImage(context, url, imageView, placeholder, error, radius);
    }

    public void loadWithCorner(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        loadRoundImage(context, url, imageView, placeholder, error, radius);
    }

    public void display(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        loadRoundImage(context, url, imageView, placeholder, error, radius);
    }

    public void displayImage(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        loadRoundImage(context, url, imageView, placeholder, error, radius);
    }

    public void displayRoundWithPlaceholder(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        loadRoundImage(context, url, imageView, placeholder, error, radius);
    }

    public void displayRoundedImage(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        loadRoundImage(context, url, imageView, placeholder, error, radius);
    }

    public void loadRoundWithPlaceholder(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        loadRoundImage(context, url, imageView, placeholder, error, radius);
    }

    public void loadRoundedCorners(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        loadRoundImage(context, url, imageView, placeholder, error, radius);
    }

    /**
     * detail: 圆角裁剪 (半径 dp)
     */
    public static class RoundedCornerTransform extends BitmapTransformation {

        /**
         * The class's full name, used in hashCode and in the disk cache key to keep this
         * transformation's keys apart from those of other transformations.
         */
        private static final String ID = RoundedCornerTransform.class.getName();

        /**
         * Radius in pixels, converted once at construction.
         */
        private final int radius;

        public RoundedCornerTransform(Context context, float radiusDp) {
            // Converts dp to px with rounding: 8dp at density 2.75 gives 22px, while 0.2dp at
            // density 2 gives 0.
            this.radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Glide's roundedCorners rejects a radius of 0 or less, so a radius that rounded down
            // to 0 is raised to 1px.
            return TransformationUtils.roundedCorners(pool, toTransform, Math.max(radius, 1));
        }

        @Override
        public boolean equals(Object o) {
            // Equality rests on the pixel radius alone, so two transforms created for the same
            // radius share Glide's memory cache entries.
            return o instanceof RoundedCornerTransform && ((RoundedCornerTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            // Consistent with equals: equal radii give equal hashes.
            return ID.hashCode() + radius;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The disk cache key is the class name followed by the pixel radius. It must change
            // with every field that equals compares, or images rounded differently would share one
            // disk entry.
            messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
        }
    }
}
