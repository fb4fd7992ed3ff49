/*
 * Describes a shop's own project with its id, name and description, plus a list of specs.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class AddProprietaryProjectBean {

    /**
     * shopId : 99
     * itemsId : 107
     * itemsName : 编辑项目name95
     * itemsDesc : 我的自有项目100编辑
     * itemsSpecList : [{"specId":3347,"specName":"sd","specPrice":11,"duration":220}]
     */

    public int shopId;
    public int itemsId;
    public String itemsName;
    public String itemsDesc;
    public List<ItemsSpecListBean> itemsSpecList;

    /**
     * One spec of the project: id, name, price and duration, as in the sample values above.
     */
    public static class ItemsSpecListBean {
        /**
         * specId : 3347
         * specName : sd
         * specPrice : 11
         * duration : 220
         */

        public int specId;
        public String specName;
        /**
         * Kept as a double so prices with cents are not truncated.
         */
        public double specPrice;
        public int duration;
    }
}
