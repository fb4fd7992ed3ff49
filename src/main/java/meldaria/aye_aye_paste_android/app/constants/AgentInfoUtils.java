/*
 * Reads the signed-in user's profile, stored as JSON in shared preferences under the key
 * "na_agent_info", and answers role, level and application questions from it. Each accessor calls
 * loadAgentInfo again instead of keeping the bean, so answers follow the stored value, including
 * the write made by markAgentApplying. The level checks go through getNewAgentInfo, which copies a
 * few fields into a NewAgentInfoBean and catches any exception. The other accessors null-check
 * each nested object and fall back to a default. getUserStoreRoles turns the stored store-role
 * code and supervisor id into UserRole values, which canSwitchShop and isOperationCenterOnly then
 * inspect.
 */
package meldaria.aye_aye_paste_android.app.constants;

import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.bean.RetailTokenBean;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.personal.bean.NewAgentInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AgentInfoUtils {

    // 获取用户身份信息

    /**
     * 判断当前人是否是合伙人
     */
    public static boolean isPartner() {
        // newAgentLevel codes run 1 partner, 2 director, 3 diamond member and 4 gold-card member,
        // the same table getCurrentAgentLevelName uses. With nothing cached, getNewAgentInfo still
        // returns a bean, so this reads the level a new bean starts with instead of throwing.
        int agentLevel = getNewAgentInfo().newAgentLevel;
        if (agentLevel == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前人是否是董事
     */
    public static boolean isSupervisorLevel() {
        int agentLevel = getNewAgentInfo().newAgentLevel;
        if (agentLevel == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前人是否是钻石会员
     */
    public static boolean isDiamondMember() {
        int agentLevel = getNewAgentInfo().newAgentLevel;
        if (agentLevel == 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前人是否是金卡会员
     */
    public static boolean isGoldCardMember() {
        int agentLevel = getNewAgentInfo().newAgentLevel;
        if (agentLevel == 4) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否是实体店长
     */
    public static boolean isShopKeeper() {
        RetailTokenBean.DataBean agentInfo = loadAgentInfo();
        // A missing cache counts as not a shop keeper instead of throwing.
        return agentInfo != null && agentInfo.isShopKeeper;
    }

    /**
     * 判断订单标签显示 '订单来源' 还是 '订单流向'
     * true-显示 '订单来源'
     * false-显示 '订单流向'
     */
    public static boolean isOrderSource() {
        // Unlike the level checks above, this reads the older agentLevel field, not newAgentLevel.
        // A value of 1 selects the '订单来源' label in getOrderSourceLabel.
        int agentLevel = getNewAgentInfo().agentLevel;
        if (agentLevel == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否正在申请合伙人
     */
    public static boolean isAgentApplying() {
        RetailTokenBean.DataBean agentInfo = loadAgentInfo();
        // Each link in the chain is null-checked, so no cache, no login result, or a flag other
        // than 1 all give false.
        return agentInfo != null
                && agentInfo.newAatLoginResult != null
                && agentInfo.newAatLoginResult.isAgentApplyIng == 1;
    }

    /**
     * 标记用户正在申请合伙人，并保存到本地
     */
    public static void markAgentApplying(int agentLevel) {
        // Reads the cached bean, sets the applying flag to 1 and writes the whole bean back under
        // the same key, so the next isAgentApplying returns true. With no cache or no login
        // result, nothing is stored.
        RetailTokenBean.DataBean agentInfo = loadAgentInfo();
        if (agentInfo != null
                && agentInfo.newAatLoginResult != null) {
            agentInfo.newAatLoginResult.isAgentApplyIng = 1;
            SharedPreferencesUtils.putObjectAsJson("na_agent_info", agentInfo);
        }
    }

    /**
     * 获取用户申请成为合伙人申请id
     */
    public static int getAgentApplyId() {
        RetailTokenBean.DataBean agentInfo = loadAgentInfo();
        // 0 is the fallback when the cache or login result is missing.
        int agentApplyId = 0;
        if (agentInfo != null
                && agentInfo.newAatLoginResult != null) {
            agentApplyId = agentInfo.newAatLoginResult.isAgentApplyId;
        }
        return agentApplyId;
    }

    /**
     * 获取允许申请成为合伙人的等级
     */
    public static List<RetailTokenBean.DataBean.NewAatLoginResultBean.AllowApplyAgentLevelBean> getAllowApplyAgentLevels() {
        RetailTokenBean.DataBean agentInfo = loadAgentInfo();
        // Returns null, not an empty list, when the cache or login result is missing, and
        // otherwise the stored list as it is, so callers must check for null before iterating.
        List<RetailTokenBean.DataBean.NewAatLoginResultBean.AllowApplyAgentLevelBean> allowApplyAgentLevel = null;
        if (agentInfo != null
                && agentInfo.newAatLoginResult != null) {
            allowApplyAgentLevel = agentInfo.newAatLoginResult.allowApplyAgentLevel;
        }
        return allowApplyAgentLevel;
    }

    /**
     * 获取可抵扣的金额
     */
    public static Double getMyDeductAmount() {
        RetailTokenBean.DataBean agentInfo = loadAgentInfo();
        // 0.0 is only the fallback for a missing cache or login result. When the login result
        // exists, its myDeductAmount is returned unchanged, null included, since hasDeductAmount's
        // check shows the field can be null.
        Double myDeductAmount = 0.0;
        if (agentInfo != null
                && agentInfo.newAatLoginResult != null) {
            myDeductAmount = agentInfo.newAatLoginResult.myDeductAmount;
        }
        return myDeductAmount;
    }

    /**
     * 判断用户是否有 esign 唯一编号
     */
    public static boolean hasEsignId() {
        RetailTokenBean.DataBean agentInfo = loadAgentInfo();
        String esignUniqueId = "";
        if (agentInfo != null
                && agentInfo.newAatLoginResult != null) {
            esignUniqueId = agentInfo.newAatLoginResult.esignUniqueId;
        }
        // TextUtils.isEmpty is true for both null and "", so a login result without an id and a
        // missing cache both give false.
        return !TextUtils.isEmpty(esignUniqueId);
    }

    /**
     * 获取用户 esign 唯一编号
     */
    public static String getEsignUniqueId() {
        RetailTokenBean.DataBean agentInfo = loadAgentInfo();
        // Returns "" when the cache or login result is missing, and otherwise the stored value as
        // it is.
        String esignUniqueId = "";
        if (agentInfo != null
                && agentInfo.newAatLoginResult != null) {
            esignUniqueId = agentInfo.newAatLoginResult.esignUniqueId;
        }
        return esignUniqueId;
    }

    /**
     * 本地获取用户的 agent 信息
     */
    public static RetailTokenBean.DataBean loadAgentInfo() {
        // The one place the cached profile is read. markAgentApplying writes under the same key,
        // so the two keys must change together.
        return SharedPreferencesUtils.getObject("na_agent_info", RetailTokenBean.DataBean.class);
    }


    /**
     * 判断 agent 信息是否完整（有真实姓名且等级不为 0）
     */
    public static boolean isAgentInfoComplete() {
        RetailTokenBean.DataBean agentInfo = loadAgentInfo();
        // Requires all of these: a cached bean, a login result, its agentInfo, a realName that is
        // neither null nor "", and an agentLevel other than 0. For example, a stored realName of
        // "" gives false even when the level is 3.
        if (null != agentInfo
                && agentInfo.newAatLoginResult != null
                && agentInfo.newAatLoginResult.agentInfo != null
                && null != agentInfo.newAatLoginResult.agentInfo.realName
                && !"".equals(agentInfo.newAatLoginResult.agentInfo.realName)
                && null != agentInfo.newAatLoginResult.agentInfo
                && 0 != agentInfo.newAatLoginResult.agentInfo.agentLevel) {
            return true;
        } else {
            return false;
        }
    }

    // 本地缓存下的agent信息所拥有的门店角色
    public static List<UserRole> getUserStoreRoles() {
        // Builds a new list on each call, with SUPERVISOR first when supervisorId is set, then the
        // roles for userStoreRole. For example, supervisorId set with userStoreRole 3 gives
        // [SUPERVISOR, STORE_MANAGER, OPERATION_CENTER]. Code 0 adds SHOP_ASSISTANT only when
        // isClerk is true, and codes outside 0 to 4 add nothing.
        RetailTokenBean.DataBean agentInfo = loadAgentInfo();
        if (agentInfo != null) {
            List<UserRole> roles = new ArrayList<>();
            if (agentInfo.supervisorId != null) {
                roles.add(UserRole.SUPERVISOR);
            }
            switch (agentInfo.userStoreRole) {
                case 0:
                    if (agentInfo.isClerk) {
                        roles.add(UserRole.SHOP_ASSISTANT);
                    }
                    break;
                case 1:
                    roles.add(UserRole.STORE_MANAGER);
                    break;
                case 2:
                    roles.add(UserRole.OPERATION_CENTER);
                    break;
                case 3:
                    roles.add(UserRole.STORE_MANAGER);
                    roles.add(UserRole.OPERATION_CENTER);
                    break;
                case 4:
                    roles.add(UserRole.SHOP_ASSISTANT);
                    roles.add(UserRole.OPERATION_CENTER);
                    break;
            }
            return roles;
        } else {
            // With no cache this is the shared immutable empty list, so callers must not add to
            // the returned list.
            return Collections.emptyList();
        }
    }

    /** Same as getUserStoreRoles. */
    public static List<UserRole> getRoles() {
        return getUserStoreRoles();
    }

    /**
     * Whether the user also works in a shop (store manager, assistant or operation centre) besides
     * being a supervisor, and so may switch between the supervisor's and the shop's pages.
     */
    public static boolean canSwitchShop() {
        // Returns true at the first role other than SUPERVISOR, whether or not SUPERVISOR is also
        // present. An empty list, or one holding only SUPERVISOR, gives false.
        for (UserRole role : getUserStoreRoles()) {
            if (role != UserRole.SUPERVISOR) {
                return true;
            }
        }
        return false;
    }

    /** Same as getNewAgentInfo: the cached user's numbers, level and name. */
    public static NewAgentInfoBean getUserInfo() {
        return getNewAgentInfo();
    }

    /**
     * 是否仅拥有运营中心角色
     */
    public static boolean isOperationCenterOnly() {
        List<UserRole> userRoleList = getUserStoreRoles();
        // True only for exactly [OPERATION_CENTER], that is userStoreRole 2 with no supervisorId.
        // Code 3 or 4, or a set supervisor id, adds a second role and gives false.
        return userRoleList.size() == 1 && userRoleList.get(0) == UserRole.OPERATION_CENTER;
    }

    /**
     * 始终返回 false
     */
    public static boolean isFeatureDisabled() {
        return false;
    }

    /**
     * Applies the same level-to-name table as getAgentLevelName to the cached newAgentLevel.
     */
    public static String getCurrentAgentLevelName() {
        NewAgentInfoBean currentAatInfoBean = getNewAgentInfo();
        int newAgentLevel = currentAatInfoBean.newAgentLevel;
        if (newAgentLevel == 1) {
            return "合伙人";
        } else if (newAgentLevel == 2) {
            return "董事";
        } else if (newAgentLevel == 3) {
            return "钻石会员";
        } else if (newAgentLevel == 4) {
            return "金卡会员";
        } else {
            return "普通用户";
        }
    }

    /**
     * Any level outside 1 to 4, including 0 and negative values, returns the default 普通用户.
     */
    public static String getAgentLevelName(int level) {
        if (level == 1) {
            return "合伙人";
        } else if (level == 2) {
            return "董事";
        } else if (level == 3) {
            return "钻石会员";
        } else if (level == 4) {
            return "金卡会员";
        } else {
            return "普通用户";
        }
    }

    public static int getAgentLevel() {
        RetailTokenBean.DataBean agentInfo = loadAgentInfo();
        // 5 is the result when there is no cache, no moxaStickLoginResult or no level string.
        // Otherwise the string is parsed, so "3" gives 3 and a non-numeric string throws
        // NumberFormatException to the caller.
        int agentLevel = 5;
        if (null != agentInfo) {
            RetailTokenBean.DataBean.MoxaStickLoginResult moxaStickLoginResult = agentInfo.moxaStickLoginResult;
            if (moxaStickLoginResult != null) {
                String level_str = agentInfo.moxaStickLoginResult.agentLevel;
                if (level_str != null) {
                    agentLevel = Integer.parseInt(level_str);
                }
            }
        }

        return agentLevel;
    }

    public static NewAgentInfoBean getNewAgentInfo() {
        // The bean is created before the try block so one is returned even when reading fails.
        // With no cache, dataBean is null, the first field access throws, and the catch logs it,
        // leaving every field as a new NewAgentInfoBean starts. The numbers and userId are copied
        // first; level and name are copied only when both the login result and its agentInfo
        // exist.
        NewAgentInfoBean agentInfo = new NewAgentInfoBean();
        try {
            RetailTokenBean.DataBean dataBean = loadAgentInfo();
            agentInfo.agentNumber = dataBean.agentNumber;
            agentInfo.laiaiNumber = dataBean.laiaiNumber;
            agentInfo.userId = dataBean.userId;
            RetailTokenBean.DataBean.NewAatLoginResultBean newAatLoginResultBean = dataBean.newAatLoginResult;
            if (newAatLoginResultBean != null) {
                RetailTokenBean.DataBean.NewAatLoginResultBean.AgentInfoBean agentInfoBean = newAatLoginResultBean.agentInfo;
                if (agentInfoBean != null) {
                    agentInfo.agentLevel = agentInfoBean.agentLevel;
                    agentInfo.newAgentLevel = agentInfoBean.newAgentLevel;
                    agentInfo.realName = agentInfoBean.realName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return agentInfo;
    }

    public static boolean isShowMoxaStickAgent() {
        RetailTokenBean.DataBean agentInfo = loadAgentInfo();
        // Stays false unless the cache and its moxaStickLoginResult both exist, in which case the
        // stored flag is returned.
        boolean isShowMoxaStickAgent = false;
        if (null != agentInfo) {
            RetailTokenBean.DataBean.MoxaStickLoginResult moxaStickLoginResult = agentInfo.moxaStickLoginResult;
            if (moxaStickLoginResult != null) {
                isShowMoxaStickAgent = moxaStickLoginResult.isShowMoxaStickAgent;
            }
        }

        return isShowMoxaStickAgent;
    }

    /**
     * Only 1, 3 and 4 have names here; 2 and every other value fall to the 普通用户 default.
     */
    public static String getRetailTypeName(int retailType) {
        if (retailType == 1) {
            return "经销商";
        } else if (retailType == 3) {
            return "钻石会员";
        } else if (retailType == 4) {
            return "金卡会员";
        } else {
            return "普通用户";
        }
    }

    public static boolean hasDeductAmount() {
        RetailTokenBean.DataBean agentInfo = loadAgentInfo();
        // True whenever a login result holds a non-null myDeductAmount, even 0.0, so this tests
        // presence and not a positive balance.
        boolean hasAmount = false;
        if (agentInfo != null && agentInfo.newAatLoginResult != null) {
            Double deductAmount = agentInfo.newAatLoginResult.myDeductAmount;
            if (deductAmount != null) {
                hasAmount = true;
            }
        }

        return hasAmount;
    }

    public static String getOrderSourceLabel() {
        // Picks the label through isOrderSource, which reads agentLevel. Both strings end in a
        // full-width colon, ready for a value to follow.
        if (isOrderSource()) {
            return "订单来源：";
        } else {
            return "订单流向：";
        }
    }
}
