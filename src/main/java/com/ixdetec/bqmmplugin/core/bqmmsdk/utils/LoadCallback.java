/*
 * Receives the outcome of one image load: a drawable, or a failure without detail.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.graphics.drawable.Drawable;

public interface LoadCallback {
    void onFail();

    void onLoaded(Drawable drawable);
}
