/*
 * Holds a page of products, each with an int id, a name and a picture path, plus an isLastPage
 * flag, all as public fields with no accessors.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class YsGoodList implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public boolean isLastPage;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public int productId;
            public String productName;
            public String productPicPath;
        }
    }
}
