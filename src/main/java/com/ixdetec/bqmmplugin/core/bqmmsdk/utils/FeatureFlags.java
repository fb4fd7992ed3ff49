package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

/**
 * Feature switches of the SDK; both are always on.
 */
public class FeatureFlags {

    /**
     * Returns a constant, so any check on it always takes the enabled path.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isSupported() {
        return true;
    }
}
