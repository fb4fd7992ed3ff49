/*
 * Holds a page of invitation entries with a total; each entry gives a product's id, name and
 * picture, its lecturer, and a code string.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 我的课程 邀请
 */

public class InvitationList {

    public int total;
    public List<InvitationListBean> invitationList;

    public static class InvitationListBean {

        public int productId;
        public String productName;
        public String lecturerName;
        public String productPic;
        public String qrcode;
    }
}
