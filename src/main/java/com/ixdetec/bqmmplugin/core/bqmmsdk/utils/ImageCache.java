/*
 * Caches decoded images for the whole process. It keeps an LRU cache of Bitmaps, an LRU cache of
 * BitmapDrawables, and weak references that let a drawable dropped from the LRU still be found
 * while something else holds it. Static decode helpers read the bounds first and pick a
 * power-of-two sample size. When FeatureFlags.isEnabled() is true, they also ask the pool fed by
 * DrawableLruCache for a bitmap to decode into. getInstance builds the instance lazily.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class ImageCache {

    /**
     * Pool of released bitmaps, filled by DrawableLruCache and drained by getReusableBitmap. It is
     * null unless the flag was enabled at construction, and code guards it by synchronizing on the
     * set itself.
     */
    HashSet<SoftReference<Bitmap>> reusableBitmaps;
    private final HashMap<String, WeakReference<BitmapDrawable>> weakRefs
            = new HashMap<String, WeakReference<BitmapDrawable>>();

    private LruCache<String, Bitmap> bitmapCache = null;
    private LruCache<String, BitmapDrawable> drawableCache = null;
    private static ImageCache instance;

    private ImageCache() {

        if (FeatureFlags.isEnabled()) {
            reusableBitmaps = new HashSet<>();
        }

        // Each cache gets an eighth of the maximum heap in bytes, which matches their byte-based
        // sizeOf; a 256 MB heap gives each 32 MB.
        final int maxBitmapMemory = (int) (Runtime.getRuntime().maxMemory() / 8);
        bitmapCache = new BitmapLruCache(this, maxBitmapMemory);

        final int maxDrawableMemory = (int) (Runtime.getRuntime().maxMemory() / 8);
        drawableCache = new DrawableLruCache(this, maxDrawableMemory);

    }

    private static int bytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        } else if (config == Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        return 1;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean canReuseBitmap(Bitmap candidate, BitmapFactory.Options targetOptions) {

        // Without support, only an exact size match decoded at full scale can be reused. Otherwise
        // the target's byte count only has to fit the candidate's allocation: 400x300 at sample
        // size 2 in ARGB_8888 needs 200*150*4 = 120000 bytes.
        if (!FeatureFlags.isSupported()) {
            return (candidate.getWidth() == targetOptions.outWidth
                    && candidate.getHeight() == targetOptions.outHeight
                    && targetOptions.inSampleSize == 1);
        }

        int width = targetOptions.outWidth / targetOptions.inSampleSize;
        int height = targetOptions.outHeight / targetOptions.inSampleSize;
        int byteCount = width * height * bytesPerPixel(candidate.getConfig());

        return byteCount <= candidate.getAllocationByteCount();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void applyReusableBitmap(BitmapFactory.Options options) {
        // Requests a mutable result, which getReusableBitmap requires of pool entries. If nothing
        // in the pool fits, inBitmap stays unset.
        options.inMutable = true;
        Bitmap reusedBitmap = ImageCache.getInstance().getReusableBitmap(options);
        if (reusedBitmap != null) {
            options.inBitmap = reusedBitmap;
        }
    }

    /**
     * Doubles the sample size while both halved dimensions stay above the request, then keeps
     * doubling until the pixel estimate is at most twice the requested area. For 400x400 and a
     * 100x100 request, the halves are 200, so the size goes from 1 to 2. The estimate of 160000/2
     * = 80000 exceeds the cap of 20000, so the size becomes 4 (40000) and then 8 (20000). An image
     * already within the request gives 1.
     */
    public static int calculateInSampleSize(

            BitmapFactory.Options options, int reqWidth, int reqHeight) {

        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            int halfHeight = height / 2;
            int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }

            long totalPixels = width * height / inSampleSize;

            final long totalReqPixelsCap = reqWidth * reqHeight * 2;

            while (totalPixels > totalReqPixelsCap) {
                inSampleSize *= 2;
                totalPixels /= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledFile(String filePath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels;
        // calculateInSampleSize and canReuseBitmap both read them.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        if (FeatureFlags.isEnabled()) {
            applyReusableBitmap(options);
        }

        // Must be reset before the real decode, otherwise the second call returns no bitmap.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filePath, options);
    }

    public static Bitmap decodeSampledResource(Resources res, int resId,
                                               int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        if (FeatureFlags.isEnabled()) {
            applyReusableBitmap(options);
        }

        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    /**
     * Scans the pool under its lock and drops entries whose bitmap was collected or is immutable.
     * It removes and returns the first one canReuseBitmap accepts, so no two decodes share it.
     * Returns null when the pool is absent, empty or has no fit.
     */
    protected Bitmap getReusableBitmap(BitmapFactory.Options options) {
        Bitmap mReusableBitmap = null;

        if (reusableBitmaps != null && !reusableBitmaps.isEmpty()) {
            synchronized (reusableBitmaps) {
                final Iterator<SoftReference<Bitmap>> iterator
                        = reusableBitmaps.iterator();
                Bitmap item;

                while (iterator.hasNext()) {
                    synchronized (reusableBitmaps) {
                        item = iterator.next().get();

                        if (null != item && item.isMutable()) {

                            if (canReuseBitmap(item, options)) {
                                mReusableBitmap = item;

                                iterator.remove();
                                break;
                            }
                        } else {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        return mReusableBitmap;
    }

    public void putDrawable(final String key, final BitmapDrawable drawable) {
        if (drawableCache != null) {
            // An existing entry for the key wins: the new drawable is ignored and the weak
            // reference is left unchanged.
            BitmapDrawable drawableCacheed = drawableCache.get(key);

            if (null == drawableCacheed) {
                drawableCache.put(key, drawable);
                weakRefs.put(key, new WeakReference<>(drawable));
            }
        }
    }

    public void clear() {
        // Clears only the drawable side; the bitmap cache and the reuse pool keep their contents.
        drawableCache.evictAll();
        weakRefs.clear();
    }

    public Bitmap getBitmap(final String key) {
        return bitmapCache.get(key);
    }

    public BitmapDrawable getDrawable(final String key) {
        return drawableCache.get(key);
    }

    /**
     * On a hit, stores a new drawable built from the cached one's constant state back under the
     * key and returns it, so the caller gets its own instance sharing the bitmap. On a miss, falls
     * back to the weak reference and prunes it if the drawable was already collected. Returns null
     * if neither has it.
     */
    public BitmapDrawable takeDrawable(final String key) {
        BitmapDrawable drawable = null;

        if (drawableCache != null) {
            drawable = drawableCache.remove(key);
            if (drawable != null) {
                drawable = (BitmapDrawable) drawable.getConstantState().newDrawable();

                drawableCache.put(key, drawable);

                return drawable;
            }
        }

        final WeakReference<BitmapDrawable> ref = weakRefs.get(key);
        if (ref != null) {
            drawable = ref.get();
            if (drawable == null) {
                weakRefs.remove(key);
            }
        }

        return drawable;
    }

    public Bitmap putBitmap(final String key, final Bitmap bitmap) {
        return bitmapCache.put(key, bitmap);
    }

    public Drawable replaceDrawable(String key, BitmapDrawable drawable) {
        // Unlike putDrawable, this overwrites an existing entry and returns the previous one; the
        // weak reference is not updated.
        return drawableCache.put(key, drawable);
    }

    public void removeDrawable(String key) {
        if (weakRefs != null) {
            weakRefs.remove(key);
        }

        if (drawableCache != null) {
            drawableCache.remove(key);
        }
    }
}
