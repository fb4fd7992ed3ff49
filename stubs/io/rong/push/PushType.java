// Stand-in for RongCloud Push's PushType: which push channel a notification came through.
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, GOOGLE_FCM, MEIZU, VIVO, OPPO, UNKNOWN
}
