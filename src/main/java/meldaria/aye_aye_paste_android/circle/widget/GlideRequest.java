/*
 * Typed request builder: every chained call returns GlideRequest instead of Glide's
 * RequestBuilder, so option methods can follow a load without casts. The load, listener,
 * thumbnail, transition, apply, error and clone overrides call RequestBuilder and cast its result,
 * which is this builder or a copy of it. Each option method instead edits the inherited
 * requestOptions field. It first turns that field into a CachedRequestOptions when it is not one
 * already, then returns this. Requests come from GlideRequests.as, or from the copy constructor
 * when a builder is re-targeted to File.
 */
package meldaria.aye_aye_paste_android.circle.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.AnyRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.CheckResult;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.net.URL;

/**
 * TranscodeType is the class of resource delivered to the target: Drawable for requests begun with
 * GlideRequests.load, Bitmap after asBitmap, File after asFile or download.
 */
public class GlideRequest<TranscodeType>
        extends RequestBuilder<TranscodeType>
        implements Cloneable {

    /**
     * Package-private; GlideRequests.as uses it to start a request for one resource class.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a request for transcodeClass from another builder's settings; getDownloadOnlyRequest
     * uses it with File.class.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        // RequestBuilder.load records the model and returns this same builder, so the cast holds;
        // the override only narrows the return type so typed option methods can follow in the
        // chain.
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        // A content, file or resource URI; its scheme decides which loader Glide uses.
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable @AnyRes @DrawableRes Integer resourceId) {
        // The boxed Integer lets callers pass null, which a primitive int parameter could not
        // accept; the value is an Android resource id.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // Catch-all overload: the runtime class of model selects the loader, so a type with no
        // registered loader fails only when the request runs, not here.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // The string may hold a URL, a file path or a URI; Glide picks the loader by parsing it.
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        // Deprecated in RequestBuilder too; the override keeps the typed return for callers that
        // still use it.
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable byte[] bytes) {
        // bytes hold an encoded image, such as a JPEG file's contents, which Glide decodes like
        // any other source.
        return (GlideRequest<TranscodeType>) super.load(bytes);
    }

    /**
     * Every option method below, and the other typed option methods, follow the same
     * pattern. If the current options are already CachedRequestOptions, the setting is applied to
     * them. Otherwise the current options are first applied onto a new CachedRequestOptions, so no
     * earlier setting is lost, and the result replaces requestOptions. The method returns this
     * builder, not a copy.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(final boolean flag) {
        // With flag true the load can only succeed from Glide's memory or disk cache; on a miss it
        // fails instead of fetching from the source.
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // The typed setter's return value, not the old field, is stored, so the builder keeps
            // whatever object the setter hands back.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).onlyRetrieveFromCache(flag);
        } else {
            // Order matters: apply copies the old settings first and the setter runs after.
            // Setting first and applying after would let an old value of the same setting
            // overwrite the new one.
            requestOptions = new CachedRequestOptions().apply(requestOptions).onlyRetrieveFromCache(flag);
        }
        return this;
    }

    /**
     * The optional variants, unlike centerCrop, transform and the like, do not make the load
     * fail for a resource type that has no matching transformation.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            requestOptions = ((CachedRequestOptions) getMutableOptions()).optionalCenterCrop();
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).optionalCenterCrop();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            requestOptions = ((CachedRequestOptions) getMutableOptions()).optionalCenterInside();
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).optionalCenterInside();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            requestOptions = ((CachedRequestOptions) getMutableOptions()).optionalCircleCrop();
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).optionalCircleCrop();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            requestOptions = ((CachedRequestOptions) getMutableOptions()).optionalFitCenter();
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).optionalFitCenter();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull final Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            requestOptions = ((CachedRequestOptions) getMutableOptions()).optionalTransform(transformation);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).optionalTransform(transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> optionalTransformFor(@NonNull final Class<T> type, @NonNull final Transformation<T> transformation) {
        // Registers transformation only for resources of class type; resources of other classes
        // pass through unchanged.
        if (getMutableOptions() instanceof CachedRequestOptions) {
            requestOptions = ((CachedRequestOptions) getMutableOptions()).optionalTransform(type, transformation);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).optionalTransform(type, transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> overrideSize(final int size) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // override(size) sets width and height both to size: overrideSize(300) asks for
            // 300x300 whatever the target view measures.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).override(size);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).override(size);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> overrideDimensions(final int width, final int height) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Fixes the requested size, for example 200 wide by 100 high, so Glide does not wait
            // for the target view to be measured.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).override(width, height);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).override(width, height);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholderResource(@DrawableRes final int res) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Drawable resource shown in the target while the load is in progress.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).placeholder(res);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).placeholder(res);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholderDrawable(@Nullable final Drawable drawable) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Same role as placeholderResource, but takes a Drawable the caller has already built.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).placeholder(drawable);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).placeholder(drawable);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setPriority(@NonNull final Priority priority) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Among pending loads, those with higher priority are started ahead of lower ones.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).priority(priority);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).priority(priority);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> setOption(@NonNull final Option<T> option, @NonNull final T value) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Sets one typed option. The generics tie value to the option's type, so an
            // Option<Integer> cannot be given a String.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).set(option, value);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).set(option, value);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setSignature(@NonNull final Key signature) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // signature becomes part of the cache key. Changing it, for example to a new
            // modification time, makes earlier cached copies miss, so the image is loaded again.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).signature(signature);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).signature(signature);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setSizeMultiplier(@FloatRange(from = 0, to = 1) final float sizeMultiplier) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Scales the target size: 0.5 on a 400x300 view requests 200x150. The annotation marks
            // 0 to 1 as the allowed range.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).sizeMultiplier(sizeMultiplier);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).sizeMultiplier(sizeMultiplier);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setSkipMemoryCache(final boolean skipMemoryCache) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // true keeps this load out of the memory cache, both for lookup and for storing the
            // result; disk caching is set separately by diskCacheStrategy.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).skipMemoryCache(skipMemoryCache);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).skipMemoryCache(skipMemoryCache);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> applyTheme(@Nullable final Resources.Theme theme) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // The theme is used when drawable resources for this request, such as placeholder and
            // error ids, are resolved.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).theme(theme);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).theme(theme);
        }
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // Loads a copy of this request at a fraction of the target size as a quick preview: 0.25
        // on a 400x400 target gives 100x100, replaced once the full load finishes.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Adds requestListener alongside any set before; listener further down replaces them
        // instead.
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // thumbnailRequest runs in parallel with this one, and its result is shown until the main
        // request completes.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        // Merges requestOptions into this builder's options: settings given here replace the same
        // settings made earlier, and the others are kept.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @SafeVarargs
    @Override
    @NonNull
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        // final is needed because Java accepts @SafeVarargs only on methods that cannot be
        // overridden.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Fills the target and crops the overflow: a 400x200 image into 100x100 scales by 0.5
            // to 200x100, then keeps the middle 100x100.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).centerCrop();
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).centerCrop();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) final int timeout) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Timeout for HTTP fetches in milliseconds, so 5000 waits up to five seconds; the
            // annotation rules out negative values.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).timeout(timeout);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).timeout(timeout);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Fits inside the target but never enlarges: a 400x200 image in 100x100 becomes
            // 100x50, while a 50x50 image stays 50x50.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).centerInside();
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).centerInside();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // A later transform call for the same resource class takes the place of this one, so
            // use transforms to combine several.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).transform(transformation);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).transform(transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Center-crops to the target, then masks a circle: a 100x100 target yields a circle
            // 100 pixels across with transparent corners.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).circleCrop();
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).circleCrop();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> transformFor(@NonNull final Class<T> type, @NonNull Transformation<T> transformation) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Like optionalTransformFor, except that a resource the transformation cannot handle
            // makes the load fail.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).transform(type, transformation);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).transform(type, transformation);
        }
        return this;
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy is a GlideRequest and the cast holds.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transforms(@NonNull final Transformation<Bitmap>... transformations) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Applies the transformations in the given order as one combined step, for example a
            // center crop followed by rounded corners.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).transforms(transformations);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).transforms(transformations);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull final Class<?> type) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Sets the class Glide decodes the data into before transcoding it to TranscodeType.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).decode(type);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).decode(type);
        }
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // transitionOptions sets the animation used when the loaded resource replaces the
        // placeholder. The bound ? super TranscodeType lets options written for a supertype be
        // reused.
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Keeps decoded bitmaps out of Android's hardware bitmap config, whose pixels cannot
            // be read or changed from software code.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).disallowHardwareConfig();
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).disallowHardwareConfig();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(final boolean flag) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // true runs this load on Glide's executor for animated resources instead of the
            // regular one.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).useAnimationPool(flag);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).useAnimationPool(flag);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull final DiskCacheStrategy strategy) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Chooses what the disk cache stores and reads: DiskCacheStrategy.NONE skips it, while
            // ALL keeps both the source data and the transformed result.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).diskCacheStrategy(strategy);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(final boolean flag) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // true runs source fetches on Glide's pool without a fixed thread limit, so many
            // fetches are not queued behind each other.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).useUnlimitedSourceGeneratorsPool(flag);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).useUnlimitedSourceGeneratorsPool(flag);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Makes Glide return a static resource instead of an animated one such as a GIF.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).dontAnimate();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Clears transformations set so far on these options; a transform call later in the
            // chain adds one again, so the order of calls decides the outcome.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).dontTransform();
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).dontTransform();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Decides how images larger than the target are scaled down while decoding, before any
            // transformation runs.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).downsample(strategy);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).downsample(strategy);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Compression format used when a bitmap is written to the disk cache; PNG keeps
            // transparency that JPEG drops.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).encodeFormat(format);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).encodeFormat(format);
        }
        return this;
    }

    /**
     * Android ignores quality when compressing to PNG, so this only matters with a lossy format
     * set through encodeFormat.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            requestOptions = ((CachedRequestOptions) getMutableOptions()).encodeQuality(quality);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).encodeQuality(quality);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> errorResource(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Drawable resource shown if the load fails.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).error(resourceId);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).error(resourceId);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> errorDrawable(@Nullable Drawable drawable) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            requestOptions = ((CachedRequestOptions) getMutableOptions()).error(drawable);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).error(drawable);
        }
        return this;
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        // errorBuilder starts a separate load only when this one fails, for example from a second
        // URL.
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallbackResource(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Shown when the model is null, so an absent URL can look different from a failed
            // download; without a fallback, Glide shows the error drawable.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).fallback(resourceId);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).fallback(resourceId);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallbackDrawable(@Nullable Drawable drawable) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            requestOptions = ((CachedRequestOptions) getMutableOptions()).fallback(drawable);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).fallback(drawable);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Fits inside the target keeping aspect ratio, enlarging as well: a 50x25 image in
            // 100x100 becomes 100x50.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).fitCenter();
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).fitCenter();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // PREFER_RGB_565 uses 2 bytes per pixel, so a 1000x1000 image takes 2,000,000 bytes
            // instead of 4,000,000 with ARGB_8888, but it has no transparency.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).format(format);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).format(format);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        if (getMutableOptions() instanceof CachedRequestOptions) {
            // Picks the video frame to decode, in microseconds: 2000000 takes the frame at two
            // seconds. The annotation rules out negative times.
            requestOptions = ((CachedRequestOptions) getMutableOptions()).frame(frameTimeMicros);
        } else {
            requestOptions = new CachedRequestOptions().apply(requestOptions).frame(frameTimeMicros);
        }
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Re-targets this builder to File through the copy constructor and adds the download-only
        // options; the override keeps the result a GlideRequest.
        return new GlideRequest<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        // Sets requestListener as the only listener, dropping any added before; addListener keeps
        // them.
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        // Loads an already decoded Bitmap, so no source data is fetched or decoded.
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }
}
