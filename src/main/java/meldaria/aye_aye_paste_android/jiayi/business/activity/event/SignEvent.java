/*
 * Holds integer event codes; each code is described by its own comment.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.event;

public class SignEvent {
    /**
     * Token失效，激活返回
     */
    public static final int VERIFY_TOKEN_INVALIDATION = 111;


    /**
     * 是否需要刷新点赞
     */
    public static final int WHETHER_IS_PARISE = 222;
}
