/*
 * Holds only a Serializable list of option key strings.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 行内服务权限列表bean
 */

public class UserPrivilegeListBean implements Serializable {

    public List<String> optionKeyList;
}
