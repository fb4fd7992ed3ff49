package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

/**
 * Single-method callback that receives one string value from its caller.
 */
public interface OnValueListener {
    void onValue(String str);
}
