package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.content.res.TypedArray;

/**
 * Receives the attributes obtained for a styleable and the index of each requested inner key, in
 * the order they were requested.
 */
public interface StyleableApplier {
    void apply(TypedArray a, int[] innerIds);
}
