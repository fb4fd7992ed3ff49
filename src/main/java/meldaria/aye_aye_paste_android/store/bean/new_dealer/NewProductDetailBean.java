/*
 * Wraps a product detail response: a commodity's name, type, class, descriptions, main picture and
 * picture list, plus its selectable specs with each one's minimum purchase number. All nested
 * types implement Serializable, so the whole response can be serialized as one object graph.
 */
package meldaria.aye_aye_paste_android.store.bean.new_dealer;

import java.io.Serializable;
import java.util.List;

public class NewProductDetailBean implements Serializable {

    /**
     * success : true
     * code : 200
     * msg :
     * data : {"commodityId":0,"commodityName":"string","commodityType":1,"commodityClassName":"string","commodityDesc":"string","commodityExplain":"string","picList":["string"],"specList":[{"specId":0,"specName":"string","picUrl":"string","minPurchaseNum":1},{"specId":0,"specName":"string","picUrl":"string","minPurchaseNum":1}],"commodityPic":"string"}
     */

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        /**
         * commodityId : 0
         * commodityName : string
         * commodityType : 1
         * commodityClassName : string
         * commodityDesc : string
         * commodityExplain : string
         * picList : ["string"]
         * specList : [{"specId":0,"specName":"string","picUrl":"string","minPurchaseNum":1},{"specId":0,"specName":"string","picUrl":"string","minPurchaseNum":1}]
         * commodityPic : string
         */

        public int commodityId;
        public String commodityName;
        /**
         * A String field, while the sample shows the number 1 for this key.
         */
        public String commodityType;
        public String commodityClassName;
        public String commodityDesc;
        public String commodityExplain;
        public String commodityPic;
        public List<String> picList;
        public List<SpecListBean> specList;

        public static class SpecListBean implements Serializable {
            /**
             * specId : 0
             * specName : string
             * picUrl : string
             * minPurchaseNum : 1
             */

            public int specId;
            public String specName;
            public String picUrl;
            /**
             * Smallest purchase count for this spec, 1 in the sample; reads 0 if the key is
             * absent.
             */
            public int minPurchaseNum;
        }
    }
}
