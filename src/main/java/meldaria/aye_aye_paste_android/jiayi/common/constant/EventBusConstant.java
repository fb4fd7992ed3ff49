/*
 * Integer event codes carried by BaseEventBus posts; most are BASE plus a distinct offset, so each
 * code maps to one event. The token-handling path of BaseSubscriber and BaseEmptySubscriber posts
 * VERIFY_TOKEN_INVALIDATION when the server rejects the token. Declaration order does not follow
 * numeric order, so check the existing offsets before adding a new one.
 */
package meldaria.aye_aye_paste_android.jiayi.common.constant;

/**
 * detail: EventBus事件常量类
 */

public class EventBusConstant {
    /**
     * Offsets are added to this base, e.g. VERIFY_TOKEN_INVALIDATION is 100 + 1 = 101; changing
     * the base shifts every derived code at once.
     */
    public static final int BASE = 100;//基本常量基数
    public static final int VERIFY_TOKEN_INVALIDATION = BASE + 1;//JiaYiToken失效
    public static final int CHAPTER_WORK_FINISH = BASE + 2;//完成作业
    public static final int PERSONAL_SELECT_COURSE = BASE + 3;//选择课程
    public static final int PERSONAL_SELECT_COUPON = BASE + 4;//选择优惠券
    public static final int PERSONAL_PAY_AGAIN = BASE + 5;//重新支付
    public static final int PERSONAL_PAY_SUCCESS = BASE + 6;//支付成功
    public static final int UPDATE_CHAPTER_LISTENER_PROGRESS = BASE + 7;//更新已听课程进度
    public static final int XUEXI = BASE + 8;//学习优惠券
    public static final int COURSE = BASE + 9;//课程中心
    /**
     * Evaluates to 111 while the next line is 110; the two are declared out of numeric order but
     * do not collide.
     */
    public static final int COURSE_MESSAGE_PRAISE = BASE + 11;
    public static final int MAIN_UPDATE_JIAYI_TOKEN = BASE + 10;//JiaYiToken更新成功

    public static final int REF_LEARNING_CARD = BASE + 12;//刷新学习卡
    public static final int USE_LEARNING_CARD = BASE + 13;//使用学习卡

    public static final int VIDEO_COURSE_CHANGE_URL = BASE + 14;//获取视频播放
    public static final int VIDEO_COURSE_EVALUATE = BASE + 18;//课程评价
    public static final int VIDEO_COURSE_SHARE = BASE + 17;//课程分享
    public static final int VIDEO_COURSE_WORK = BASE + 20;//视频课程交作业
    public static final int VIDEO_COURSE_BUY = BASE + 21;//购买支付
    public static final int VIDEO_COURSE_CATALOGUE = BASE + 22;//视频课程目录
    public static final int VIDEO_COURSE_DOWNLOAD = BASE + 23;//视频课程下载
    public static final int APPLY_SUCCESS = BASE + 24; //申请成功
    public static final int EVENT_CURRENT_STATE_AUTO_COMPLETE = BASE + 25; //播放自动完成
    public static final int USER_RELOGIN = BASE + 26; //用户重新登陆
    public static final int VIDEO_COURSE_ERROR_CLICK = BASE + 27; //视频课程错误点击
    /**
     * NETWORK_CHANGE_WIFI (128) and NETWORK_CHANGE_MOBILE (129) share a comment but are separate
     * codes, so handlers must match each one.
     */
    public static final int NETWORK_CHANGE_WIFI = BASE + 28; //流量切换
    public static final int NETWORK_CHANGE_MOBILE = BASE + 29; //流量切换
    public static final int STUDY_COURSE = BASE + 30; //公开课去学习
    public static final int PAY_AGAIN = BASE + 31; //重新支付
    public static final int PLACE_ORDER_AGAIN = BASE + 32; //重新下单
    public static final int REFRESH_ORDER = BASE + 33; //刷新列表
    public static final int HEADER_IMAGE = BASE + 34; //设置头像
    public static final int SET_NICK_NAME = BASE + 35; //设置nickName
    public static final int COURSE_TO_STUDY = BASE + 36; //跳转学习界面
    public static final int COURSE_TO_STUDY_OFFLINE = BASE + 37; //跳转学习界面离线
    public static final int COURSE_TO_STUDY_ONLINE = BASE + 38; //跳转学习界面在线
    public static final int HOME_MY_RED_DOT = BASE + 39; //未读消息小红点

    public static final int SUPERVISOR_DATA_GET = BASE + 40;
    public static final int ORDER_PAY_SUCCESS = BASE + 41; //支付成功

    /**
     * Evaluates to 119, filling the gap between VIDEO_COURSE_EVALUATE (118) and VIDEO_COURSE_WORK
     * (120); offsets 15 and 16 remain unused.
     */
    public static final int VIDEO_SAVE_PROGRESS = BASE + 19;//视频课程保存播放进度
    /**
     * A literal rather than BASE plus an offset; it equals BASE + 100, so offsets must stay below
     * 100 to keep the codes unique.
     */
    public static final int VERIFY_TOKEN_RELOAD = 200;//JiaYiToken重新加载
}
