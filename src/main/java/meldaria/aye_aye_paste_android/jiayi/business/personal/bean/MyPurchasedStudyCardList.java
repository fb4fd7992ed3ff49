/*
 * Holds a page of purchased learning cards with a total; each entry gives product, lecturer, card
 * and give URLs, and int remaining and gift counts.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

public class MyPurchasedStudyCardList {

    public int total;
    public List<UserLearnCardListBean> userLearnCardList;

    public static class UserLearnCardListBean {

        public int id;
        public int productId;
        public String productPic;
        public String productName;
        public String learnCardUrl;
        public String learnCardGiveUrl;
        public String lecturerName;
        public int remainingNum;
        public int giftNum;
    }
}
