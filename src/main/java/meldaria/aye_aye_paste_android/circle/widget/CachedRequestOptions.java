/*
 * Subclasses Glide's RequestOptions so that the setters it overrides return this type, letting
 * callers keep chaining without casts. The static with* factories each build a fresh instance and
 * apply one setting. The six fixed-transform or flag factories instead build one instance on first
 * call, mark it auto-clone, and return that same object afterwards. Each instance override defers
 * to the base method and casts the result. The cast holds because the base returns either the
 * receiver or a clone of it, and a clone keeps the runtime class. The cached presets are shared
 * static state, so callers should treat them only as starting points.
 */
package meldaria.aye_aye_paste_android.circle.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.IntRange;

import org.jetbrains.annotations.NotNull;

/**
 * Glide框架图片加载选项设置。
 */
public final class CachedRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Lazily built shared presets, one per fixed setting. Each stays null until its factory first
     * runs, then holds an auto-clone instance, so a later setter call on it returns a copy instead
     * of altering the shared object.
     */
    private static CachedRequestOptions fitCenterInstance;
    private static CachedRequestOptions centerInsideInstance;
    private static CachedRequestOptions centerCropInstance;
    private static CachedRequestOptions circleCropInstance;
    private static CachedRequestOptions dontTransformInstance;
    private static CachedRequestOptions dontAnimateInstance;


    /**
     * Unlike the presets, a new instance is made on every call, so the result can be changed
     * freely without affecting other callers.
     */
    @NotNull
    @CheckResult
    public static CachedRequestOptions withErrorRes(@DrawableRes int resId) {
        return new CachedRequestOptions().error(resId);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withErrorDrawable(@Nullable Drawable drawable) {
        // A null drawable is accepted here and simply leaves no error image set on the new
        // instance.
        return new CachedRequestOptions().error(drawable);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions fitCenterOptions() {
        if (fitCenterInstance == null) {
            // autoClone() must come after fitCenter(). Once auto-clone is on, a further setter
            // works on a copy, and that copy is neither locked nor auto-clone. Reversing the order
            // would therefore cache a plain copy that later setters would change in place.
            fitCenterInstance = new CachedRequestOptions().fitCenter().autoClone();
        }
        return fitCenterInstance;
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withFormat(@NonNull DecodeFormat format) {
        return new CachedRequestOptions().format(format);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withFrame(@IntRange(from = 0L) long frame) {
        // The frame is a video timestamp in microseconds, so 2 seconds is 2_000_000; the
        // annotation allows only values of 0 and up.
        return new CachedRequestOptions().frame(frame);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions dontAnimateOptions() {
        if (dontAnimateInstance == null) {
            dontAnimateInstance = new CachedRequestOptions().dontAnimate().autoClone();
        }
        return dontAnimateInstance;
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions dontTransformOptions() {
        if (dontTransformInstance == null) {
            dontTransformInstance = new CachedRequestOptions().dontTransform().autoClone();
        }
        return dontTransformInstance;
    }

    @NotNull
    @CheckResult
    public static <T> CachedRequestOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        // The option's type parameter ties value to option at compile time, so a wrongly typed
        // value is rejected before the load runs.
        return new CachedRequestOptions().set(option, value);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withOverride(@IntRange(from = 0L) int size) {
        // override(size) uses one value for both width and height, so withOverride(200) requests a
        // 200×200 image, the same as withOverrideSize(200, 200).
        return new CachedRequestOptions().override(size);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withOverrideSize(@IntRange(from = 0L) int width,
                                                        @IntRange(from = 0L) int height) {
        return new CachedRequestOptions().override(width, height);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withPlaceholderRes(@DrawableRes int resId) {
        return new CachedRequestOptions().placeholder(resId);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withTransform(@NonNull Transformation<Bitmap> transformation) {
        return new CachedRequestOptions().transform(transformation);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        return new CachedRequestOptions().placeholder(drawable);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions centerCropOptions() {
        if (centerCropInstance == null) {
            centerCropInstance = new CachedRequestOptions().centerCrop().autoClone();
        }
        return centerCropInstance;
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withPriority(@NonNull Priority priority) {
        return new CachedRequestOptions().priority(priority);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions centerInsideOptions() {
        if (centerInsideInstance == null) {
            centerInsideInstance = new CachedRequestOptions().centerInside().autoClone();
        }
        return centerInsideInstance;
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withSignature(@NonNull Key key) {
        return new CachedRequestOptions().signature(key);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions circleCropOptions() {
        if (circleCropInstance == null) {
            circleCropInstance = new CachedRequestOptions().circleCrop().autoClone();
        }
        return circleCropInstance;
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withSizeMultiplier(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The multiplier scales the target size, so for a 400×300 view, 0.5 loads the image at
        // 200×150. The annotation bounds it to 0.0 through 1.0.
        return new CachedRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withDecodeClass(@NonNull Class<?> decodeClass) {
        return new CachedRequestOptions().decode(decodeClass);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withSkipMemoryCache(boolean skip) {
        return new CachedRequestOptions().skipMemoryCache(skip);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withDiskCacheStrategy(
            @NonNull DiskCacheStrategy strategy) {
        return new CachedRequestOptions().diskCacheStrategy(strategy);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withTimeout(@IntRange(from = 0L) int value) {
        // The value is a timeout in milliseconds for fetching the source, 0 or more.
        return new CachedRequestOptions().timeout(value);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withDownsample(
            @NonNull DownsampleStrategy strategy) {
        return new CachedRequestOptions().downsample(strategy);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withEncodeFormat(
            @NonNull Bitmap.CompressFormat compressFormat) {
        return new CachedRequestOptions().encodeFormat(compressFormat);
    }

    @NotNull
    @CheckResult
    public static CachedRequestOptions withEncodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        // The quality runs from 0 to 100 and matters only for lossy formats chosen through
        // encodeFormat, such as JPEG; PNG ignores it.
        return new CachedRequestOptions().encodeQuality(quality);
    }


    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions fallback(@DrawableRes int resourceId) {
        // A fallback is shown when the model itself is null, which differs from the error image,
        // shown when a load fails.
        return (CachedRequestOptions) super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions fallback(@Nullable Drawable drawable) {
        return (CachedRequestOptions) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions fitCenter() {
        return (CachedRequestOptions) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions format(@NonNull DecodeFormat format) {
        return (CachedRequestOptions) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        return (CachedRequestOptions) super.frame(frameTimeMicros);
    }

    @Override
    @NonNull
    public final CachedRequestOptions lock() {
        // lock() changes this instance in place and returns it, which is why it lacks
        // @CheckResult. After locking, a setter on the same object throws unless auto-clone is
        // also on.
        return (CachedRequestOptions) super.lock();
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions onlyRetrieveFromCache(boolean skip) {
        // When true, the request fails instead of fetching from the source if no cache holds the
        // image.
        return (CachedRequestOptions) super.onlyRetrieveFromCache(skip);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions optionalCenterCrop() {
        // The optional variants apply the transform only to resource types that have one
        // registered and skip others silently. centerCrop(), by contrast, marks the transform as
        // required, so a load of a type without one fails.
        return (CachedRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions optionalCenterInside() {
        return (CachedRequestOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions optionalCircleCrop() {
        return (CachedRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions optionalFitCenter() {
        return (CachedRequestOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Like the optional crops above, this applies the bitmap transformation where it fits and
        // does not make the load fail for types it cannot handle.
        return (CachedRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> CachedRequestOptions optionalTransform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (CachedRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions override(int size) {
        return (CachedRequestOptions) super.override(size);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions override(int width, int height) {
        return (CachedRequestOptions) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions placeholder(@DrawableRes int resourceId) {
        return (CachedRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions apply(@NonNull RequestOptions o) {
        // Copies the settings made on o over this instance, while settings o leaves unset stay as
        // they are here. Called on a cached preset, this yields a copy, so the preset keeps its
        // values.
        return (CachedRequestOptions) super.apply(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions placeholder(@Nullable Drawable drawable) {
        return (CachedRequestOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    public final CachedRequestOptions autoClone() {
        // Also locks this instance; the cached presets rely on this so that setters on a shared
        // object return copies instead of changing it.
        return (CachedRequestOptions) super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions centerCrop() {
        return (CachedRequestOptions) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions priority(@NonNull Priority priority) {
        return (CachedRequestOptions) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions centerInside() {
        return (CachedRequestOptions) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> CachedRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        // Stores value under option, replacing any earlier value for the same option; withOption
        // builds its result through this.
        return (CachedRequestOptions) super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions signature(@NonNull Key key) {
        // The key becomes part of the cache key. Changing it, for example to a file's modified
        // time, forces a fresh load instead of reusing a cached result.
        return (CachedRequestOptions) super.signature(key);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions circleCrop() {
        return (CachedRequestOptions) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions sizeMultiplier(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (CachedRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public final CachedRequestOptions clone() {
        // The copy is neither locked nor auto-clone, so it can be changed freely even when taken
        // from a cached preset.
        return (CachedRequestOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (CachedRequestOptions) super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions skipMemoryCache(boolean skip) {
        return (CachedRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions disallowHardwareConfig() {
        // Stops decoding into hardware bitmaps, whose pixels cannot be read back or drawn on a
        // software canvas.
        return (CachedRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions theme(@Nullable Resources.Theme theme) {
        return (CachedRequestOptions) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // The strategy decides whether the source data, the transformed result, both or neither
        // are written to the disk cache.
        return (CachedRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions timeout(@IntRange(from = 0L) int value) {
        return (CachedRequestOptions) super.timeout(value);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions dontAnimate() {
        return (CachedRequestOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (CachedRequestOptions) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions dontTransform() {
        // Clears every transformation set earlier, including ones from centerCrop() or
        // transform(), and marks none as required.
        return (CachedRequestOptions) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> CachedRequestOptions transform(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        // Registers the transformation only for resourceClass and marks it as required, unlike
        // optionalTransform(Class, Transformation).
        return (CachedRequestOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (CachedRequestOptions) super.downsample(strategy);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final CachedRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Applies the given transformations in order as one combined transformation. @SafeVarargs
        // is allowed here because the method is final.
        return (CachedRequestOptions) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (CachedRequestOptions) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions useAnimationPool(boolean toggle) {
        // When toggle is true, animated resources use the separate animation executor pool instead
        // of the source pool.
        return (CachedRequestOptions) super.useAnimationPool(toggle);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions useUnlimitedSourceGeneratorsPool(boolean toggle) {
        return (CachedRequestOptions) super.useUnlimitedSourceGeneratorsPool(toggle);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return (CachedRequestOptions) super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions error(@DrawableRes int resourceId) {
        return (CachedRequestOptions) super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final CachedRequestOptions error(@Nullable Drawable drawable) {
        // A null drawable is accepted and clears any error image set earlier, including one given
        // by resource id.
        return (CachedRequestOptions) super.error(drawable);
    }
}
