// Stands in for the QQ Connect SDK (com.tencent.tauth), not rebuilt: records whether the user agreed to the SDK's permissions.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static boolean isPermissionGranted() {
        return permissionGranted;
    }
}
