package meldaria.aye_aye_paste_android.retail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc name: ShopServiceBean
 */
public class ShopServiceBean implements Serializable {

    /**
     * itemsId : 1
     * itemsPic : sdafsafasdfsf
     * itemsName : 项目1
     * itemsDesc : 项目描述1
     * itemsSpecList : [{"specId":1,"specName":"规格.","specPrice":1.00},{"specId":2,"specName":"规格2","specPrice":12.00},{"specId":3,"specName":"规格3","specPrice":13.00},{"specId":4,"specName":"规格4","specPrice":14.00}]
     * classifyId : 1
     * commissionRatio : 0.1
     * sort : 1
     * checked : 0
     */

    public int itemsId;
    public String itemsPic;
    public String itemsName;
    public String itemsDesc;
    public int classifyId;
    /**
     * A fraction: 0.1 in the sample means 10%.
     */
    public double commissionRatio;//项目技师最高提成比例
    public int sort;
    public int checked;
    public int percent;
    /**
     * ShopServiceSpecBean is Serializable too; every field type here must stay serializable for
     * the bean to be written out.
     */
    public List<ShopServiceSpecBean> itemsSpecList;
    public int isColse;
    public String itemsDetails;// 详情
    public String specName;// 默认规格，搜索列表会下发

}
