/*
 * Response wrapper for a paged list of authorized stores. DataBean carries the paging fields plus
 * the rows in list. Each ListBean is one shop application with company, location, agent and audit
 * fields.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class AuthorizedStoreListBean {

    public String msg;
    public DataBean data;
    public String code;
    public boolean success;

    public static class DataBean {

        /**
         * Page fields such as pageNum, pageSize, total, pages and hasNextPage describe where this
         * page sits. For example, total 45 with pageSize 20 gives 3 pages.
         */
        public int endRow;
        public int firstPage;
        public boolean hasNextPage;
        public boolean hasPreviousPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public int lastPage;
        public int navigateFirstPage;
        public int navigateLastPage;
        public int navigatePages;
        public int nextPage;
        public int pageNum;
        public int pageSize;
        public int prePage;
        public int size;
        public int startRow;
        public int total;
        public int pages;
        public List<ListBean> list;
        /**
         * Page numbers for a page-navigation strip, alongside navigateFirstPage and
         * navigateLastPage.
         */
        public List<Integer> navigatepageNums;

        public static class ListBean {

            public String registerArea;
            public String companyName;
            public String shopX;
            public String gmtCreate;
            public String applyCity;
            public String applyDistrict;
            /**
             * shopArea is a double here but an int in ApplyDetailBean.DataBean.
             */
            public double shopArea;
            public int auditState;
            public String endTime;
            public String address;
            public String gmtModified;
            public int topAgentLaiaiNo;
            public String city;
            public int shopId;
            public int applyStatus;
            public int shopApplyId;
            public String shopName;
            public String applyProvince;
            /**
             * shopAdmin and shopOwner are plain ints, while the admin and owner names are not part
             * of this row.
             */
            public int shopAdmin;
            public int userId;
            public String companyType;
            public String agentName;
            public String idCard;
            public String mobile;
            public String area;
            public int certificateType;
            public int verifyNum;
            public String shopY;
            public String legalPerson;
            public String companyContact;
            public String startTime;
            public int shopOwner;
            public String province;
            public String shopPhone;
            public String businessScope;
            public String agentCode;
            public String agentLevel;
        }
    }
}
