/*
 * Holds a page of learning cards the user received, with a total; each entry names the order,
 * product, lecturer, create time, and receiver and giver users.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 收到的学习卡
 */

public class ReceiveStudyCardList {

    public int total;
    public List<UserLearnCardListBean> userLearnCardList;

    public static class UserLearnCardListBean {

        public String orderNo;
        public int productId;
        public String productName;
        public String lecturerName;
        public String productPic;
        public String gmtCreate;
        public String receiveUserName;
        public String giverUserName;
    }
}
