/*
 * Answers questions about the signed-in user from the agent info given by
 * AgentInfoUtils.loadAgentInfo, which is loaded again on every call and not cached; when that
 * returns null, each permission check returns false.
 */
package meldaria.aye_aye_paste_android.app.constants;

import meldaria.aye_aye_paste_android.app.bean.RetailTokenBean;

/**
 * detail: 当前用户身份与权限 (取自登录时保存的代理信息)
 */
public final class UserConstants {

    private UserConstants() {
    }

    public static String getCurrentUserTypeName() {
        return AgentInfoUtils.getCurrentAgentLevelName();
    }

    /**
     * 代理可直接购买
     */
    public static boolean hasBuyPermission() {
        RetailTokenBean.DataBean agentInfo = AgentInfoUtils.loadAgentInfo();
        return agentInfo != null && agentInfo.isAgent;
    }

    /**
     * 店主可下单
     */
    public static boolean hasOrderPermission() {
        RetailTokenBean.DataBean agentInfo = AgentInfoUtils.loadAgentInfo();
        return agentInfo != null && agentInfo.isShopKeeper;
    }
}
