/*
 * Holds BitmapDrawables in an LRU cache sized by their bitmaps' byte counts. When
 * FeatureFlags.isEnabled() is true, each removed drawable's bitmap goes as a soft reference into
 * the owning ImageCache's reusableBitmaps pool, where getReusableBitmap can later offer it for
 * decoding into.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

class DrawableLruCache extends LruCache<String, BitmapDrawable> {

    final ImageCache owner;

    DrawableLruCache(ImageCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    protected int drawableSize(String key, BitmapDrawable value) {
        int bitmapSize = 0;

        if (value instanceof BitmapDrawable) {
            Bitmap bitmap = value.getBitmap();
            if (null != bitmap) {
                bitmapSize = bitmap.getRowBytes() * bitmap.getHeight();
            }
        }

        // A drawable with no bitmap counts as zero bytes, so it never pushes other entries out.
        return bitmapSize;
    }

    protected void onDrawableEntryRemoved(
            boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {

        // ImageCache only creates the pool set when this same flag is true, so the two checks must
        // agree for the add below to find a set.
        if (FeatureFlags.isEnabled()) {
            final SoftReference<Bitmap> softBitmap
                    = new SoftReference<>(oldValue.getBitmap());

            // Locks the set because getReusableBitmap iterates over it and removes from it under
            // the same lock.
            synchronized (owner.reusableBitmaps) {
                owner.reusableBitmaps.add(softBitmap);
            }
        } else {
            super.entryRemoved(evicted, key, oldValue, newValue);
        }
    }

    @Override
    protected void entryRemoved(
            boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {

        onDrawableEntryRemoved(evicted, key, oldValue, newValue);
    }

    @Override
    protected int sizeOf(String key, BitmapDrawable value) {

        return drawableSize(key, value);
    }
}
