/*
 * Copies two styled attributes into a GifMovieView: the first inner index as resourceId, -1 when
 * unset, and the second as autoPlay, false by default. The order of innerIds must match the keys
 * passed to applyStyleable.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.content.res.TypedArray;

class GifStyleApplier implements StyleableApplier {
    final GifMovieView view;

    GifStyleApplier(GifMovieView v) {
        view = v;
    }

    @Override
    public void apply(TypedArray a, int[] innerIds) {
        view.resourceId = a.getResourceId(innerIds[0], -1);
        view.autoPlay = a.getBoolean(innerIds[1], false);
    }
}
