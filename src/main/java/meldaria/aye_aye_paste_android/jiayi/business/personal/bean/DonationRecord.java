/*
 * Holds a page of gift records: a total kept apart from the list, and entries that each name the
 * product, lecturer, order number, and the giver's and receiver's user names.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 赠送记录Bean
 */
public class DonationRecord {

    public int total;
    public List<UserLearnCardListBean> userLearnCardList;

    public static class UserLearnCardListBean {

        public String gmtCreate;
        public String orderNo;
        public String productName;
        public String lecturerName;
        public int productId;
        public String productPic;
        public String receiveUserName;
        public String giverUserName;

    }
}
