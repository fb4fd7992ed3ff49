// Stands in for U-Share (com.umeng.socialize), not rebuilt: global share settings.
package com.umeng.socialize;

public class Config {
    public static boolean isJumptoAppStore = false;
    private static boolean miniPreView = false;

    public static void setMiniPreView() {
        miniPreView = true;
    }

    public static boolean isMiniPreView() {
        return miniPreView;
    }
}
