/*
 * Defines integer codes for IM and live-stream message types as offsets from a base of 900, so
 * MSG_TYPE_1 is 901 and MSG_TYPE_24 is 924.
 */
package meldaria.aye_aye_paste_android.app.constants;

/**
 * IM / 直播消息类型。
 */
public final class MessageTypes {

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private MessageTypes(){}

    /**
     * Package-private, so code outside this package sees only the derived codes. Changing it
     * shifts every code below by the same amount.
     */
    static final int MSG_TYPE_BASE    = 900;
    public static final int MSG_TYPE_1  = MSG_TYPE_BASE + 1;  // 大会议预约列表 & 1.大会议取消 2.1v1自己生播个通知。& 1.1对该直播间关注或取消关注；
    public static final int MSG_TYPE_2  = MSG_TYPE_BASE + 2;  // 发起取消参加更新
    public static final int MSG_TYPE_3  = MSG_TYPE_BASE + 3;  // 1v1视频请求通知 & 1.收到好友加1v1.
    public static final int MSG_TYPE_4  = MSG_TYPE_BASE + 4;  // 用户登出
    public static final int MSG_TYPE_5  = MSG_TYPE_BASE + 5;  // 见面礼实时开通通知
    public static final int MSG_TYPE_6  = MSG_TYPE_BASE + 6;  // 见面礼收益通知
    public static final int MSG_TYPE_7  = MSG_TYPE_BASE + 7;  // 见面礼取消
    public static final int MSG_TYPE_8  = MSG_TYPE_BASE + 8;  // 结束1v1连麦
    public static final int MSG_TYPE_9  = MSG_TYPE_BASE + 9;  // RTM消息(礼物变动、点赞、观众变动、直播消息等等)
    public static final int MSG_TYPE_10 = MSG_TYPE_BASE + 10; // RTM消息(直播间开启通知)
    public static final int MSG_TYPE_11 = MSG_TYPE_BASE + 11; // RTM消息(直播间关闭通知)
    public static final int MSG_TYPE_12 = MSG_TYPE_BASE + 12; // RTM消息(直播请求通知)
    public static final int MSG_TYPE_13 = MSG_TYPE_BASE + 13; // RTM消息(直播请求失败通知)
    public static final int MSG_TYPE_14 = MSG_TYPE_BASE + 14; // RTM消息(直播拒绝、取消请求通知)
    public static final int MSG_TYPE_15 = MSG_TYPE_BASE + 15; // RTM消息(接受直播邀请)
    public static final int MSG_TYPE_16 = MSG_TYPE_BASE + 16; // RTM消息(直播请求链接通知)
    public static final int MSG_TYPE_17 = MSG_TYPE_BASE + 17; // RTM消息(直播请求链接成功通知)
    public static final int MSG_TYPE_18 = MSG_TYPE_BASE + 18; // RTM消息(直播请求链接结束通知)
    public static final int MSG_TYPE_19 = MSG_TYPE_BASE + 19; // RTM消息(接受请求链接)
    public static final int MSG_TYPE_20 = MSG_TYPE_BASE + 20; // RTM消息(拒绝请求链接)
    public static final int MSG_TYPE_21 = MSG_TYPE_BASE + 21; // RTM消息(直播更改视频质量)
    public static final int MSG_TYPE_22 = MSG_TYPE_BASE + 22; // RTM消息(直播请求碎觉)(砸蛋)
    public static final int MSG_TYPE_23 = MSG_TYPE_BASE + 23; // RTM消息(直播拉黑用户)
    public static final int MSG_TYPE_23_ALT = MSG_TYPE_BASE + 23; // RTM消息(直播room_id 及 当前用户uid信息通知小助手端)
    public static final int MSG_TYPE_24 = MSG_TYPE_BASE + 24; // RTM消息(直播系统公告)



    //安卓端自定义类型
    public static final int MSG_TYPE_EXTRA_1  = MSG_TYPE_BASE + 25;  // 请求发起带货任务
    /**
     * The Android-defined codes continue the same sequence after the RTM codes: EXTRA_1 is 925,
     * this one 926 and the next 927.
     */
    public static final int MSG_TYPE_EXTRA_2  = MSG_TYPE_BASE + 26;  // 启动直播间
    public static final int MSG_TYPE_EXTRA_3  = MSG_TYPE_BASE + 27;  // 启动直播间
}
