/*
 * Customer list response with store and login codes, where each ProjectCustomerUserBean can
 * produce a shortened nickname.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import dev.utils.common.DevStringUtils;

import java.util.List;

public class ProjectCustomerRspBean {
    public String storeCode;
    public String loginCode;
    public List<ProjectCustomerUserBean> list;

    public static class ProjectCustomerUserBean {
        public Integer userId;
        public String nickName;
        public String phone;
        public String gmtCreate;
        public int isSelfBuild;
        public int progressId;

        /**
         * Passes "-" and nickName to DevStringUtils.toCheckValue, then keeps at most the first 6
         * chars of the result. A 9-char result becomes its first 6 chars; a result of 6 or fewer
         * chars is returned unchanged.
         */
        public String nickNameFormat() {
            String nick = DevStringUtils.toCheckValue("-", nickName);
            if (nick.length() > 6) {
                nick = nick.substring(0, 6);
            }
            return nick;
        }
    }
}
