/*
 * Holds one response for a paged list of the shop's own service projects. Each project has a name,
 * a description, an audit status, a shelf status and a list of priced specs.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.Serializable;
import java.util.List;

public class ProprietaryProjectListBean {

    public String code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {

        public int pageNum;
        public int total;
        public boolean hasNextPage;
        public List<ListBean> list;

        /**
         * Serializing a ListBean also serializes every spec in itemsSpecList, which is why
         * ItemsSpecListBean implements Serializable too.
         */
        public static class ListBean implements Serializable {

            public int itemsId;
            public String itemsName;
            public String itemsDesc;
            /**
             * 0暂无审核状态、1待审核、2已审核、3审核失败
             */
            public int auditStatus;
            /**
             * 1上架中、2已下架
             */
            public int status;
            public List<ItemsSpecListBean> itemsSpecList;

            public static class ItemsSpecListBean implements Serializable {

                public int specId;
                public String specName;
                public double specPrice;
                public int duration;
            }
        }
    }
}
