/*
 * Holds a page of a user's learning cards with a total; each entry gives the product, a string
 * dataId, an int type, gift count, and create and modify times.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

public class LearningCardDetailBean {

    public int total;
    public List<UserLearningCardList> userLearningCardList;

    public static class UserLearningCardList {

        public int id;
        public int userId;
        public int productId;
        public String productPic;
        public String productName;
        public String dataId;
        public int type;
        public int giftNum;
        public String gmtCreate;
        public String gmtModified;
    }
}
