package meldaria.aye_aye_paste_android.app.constants;

/**
 * 用户门店角色
 */
public enum UserRole {
    /**
     * One user can hold several of these roles at once; getUserStoreRoles returns them as a list.
     */
    STORE_MANAGER,//店长
    SHOP_ASSISTANT,//店员
    OPERATION_CENTER,//运营中心
    SUPERVISOR,//督导
}
