/*
 * Resolves a user's display level from the login state or from userType and agentLevel codes, and
 * each constant carries its label. fromLogin reads both codes from UserLoginManager's login bean
 * and defers to fromUserTypeAndLevel, while fromAgentLevel uses agentLevel alone and falls back
 * differently. describeLevel and genderText turn codes straight into display text.
 */
package meldaria.aye_aye_paste_android.im.utils.item;

import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;

import dev.utils.common.DevStringUtils;

/**
 * detail: 用户等级类型
 */
public enum UserLevel {
    /** 未知 */
    UNKNOWN(""),
    /** 总经销商 */
    GENERAL_DEALER("总经销商"),
    /** 钻石会员 */
    PROVINCIAL_DEALER("钻石会员"),
    /** 金卡会员 */
    CITY_DEALER("金卡会员"),
    /** VIP会员 */
    VIP_USER("VIP会员"),
    /** 普通会员 */
    ORDINARY_MEMBER("普通会员");

    String val;

    private UserLevel(String val) { this.val = val; }

    public String getVal(){ return val; }

    /** 从登陆模块获取 */
    public static UserLevel fromLogin() {
        UserLoginManager loginManager = UserLoginManager.INSTANCE;
        // Without a login the bean isn't read at all and UNKNOWN is returned.
        if (loginManager.isLoggedIn()) {
            String userType = loginManager.loginBean.getUserType();
            String agentLevel = loginManager.loginBean.getAgentLevel();
            return fromUserTypeAndLevel(userType, agentLevel);
        }
        return UNKNOWN;
    }

    public static UserLevel fromAgentLevel(final String agentLevel) {
        // Null, empty or unlisted levels such as "5" all yield ORDINARY_MEMBER here, unlike
        // fromUserTypeAndLevel, which returns UNKNOWN for them.
        if (!TextUtils.isEmpty(agentLevel)) {
            if ("1".equals(agentLevel)) {
                return GENERAL_DEALER;
            } else if ("2".equals(agentLevel)) {
                return PROVINCIAL_DEALER;
            } else if ("3".equals(agentLevel)) {
                return CITY_DEALER;
            } else if ("4".equals(agentLevel)) {
                return VIP_USER;
            }
        }
        return ORDINARY_MEMBER;
    }

    /**
     * 根据userType,agentLevel转页面显示
     * @param userType 用户类型, "2" 时按 agentLevel 区分等级, 其他为普通会员
     * @param agentLevel 等级 "1" - "4"
     * @return 用户等级
     */
    public static UserLevel fromUserTypeAndLevel(String userType, String agentLevel) {
        // This check runs before the userType test, so userType "1" with an empty agentLevel gives
        // UNKNOWN, not ORDINARY_MEMBER.
        if (DevStringUtils.isAnyEmpty(userType, agentLevel)) {
            return UserLevel.UNKNOWN;
        }
        // Only userType "2" is graded by agentLevel, e.g. ("3", "1") gives ORDINARY_MEMBER while
        // ("2", "1") gives GENERAL_DEALER.
        if (!"2".equals(userType)) {
            return UserLevel.ORDINARY_MEMBER;
        }
        if ("1".equals(agentLevel)) {
            return UserLevel.GENERAL_DEALER;
        } else if ("2".equals(agentLevel)) {
            return UserLevel.PROVINCIAL_DEALER;
        } else if ("3".equals(agentLevel)) {
            return UserLevel.CITY_DEALER;
        } else if ("4".equals(agentLevel)) {
            return UserLevel.VIP_USER;
        } else {
            return UserLevel.UNKNOWN;
        }
    }

    public static String describeLevel(String userType, String agentLevel) {
        return fromUserTypeAndLevel(userType, agentLevel).getVal();
    }

    public static String genderText(String type) {
        // Code "0" maps to 男 and "1" to 女, and anything else, null included, gives an empty
        // string.
        try {
            if ("0".equals(type)) {
                return "男";
            } else if ("1".equals(type)) {
                return "女";
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
