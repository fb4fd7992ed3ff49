/*
 * Holds string-keyed bitmaps in an LRU cache that counts size in bytes, so the maxSize passed in
 * is a byte budget. Removals go through a hook that defers to LruCache's default, which does
 * nothing.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

    final ImageCache owner;

    BitmapLruCache(ImageCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    protected int bitmapSize(String key, Bitmap value) {
        // Bytes per row times rows, so 100 rows of 400 bytes count as 40000.
        return value.getRowBytes() * value.getHeight();
    }

    protected void onBitmapEntryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        onBitmapEntryRemoved(evicted, key, oldValue, newValue);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return bitmapSize(key, value);
    }
}
