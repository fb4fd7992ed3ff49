/*
 * Plain data holder for a homework list: a total count and a list of ListBean entries, each with
 * public fields and no logic.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 我的作业列表
 */
public class HomeWorkList {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public int status;
        public String courseName;
        public String catalogueName;
        public int courseCatalogueId;
        public String showScore;
        public String addTime;
        public int productType;
        public int productId;
    }
}
