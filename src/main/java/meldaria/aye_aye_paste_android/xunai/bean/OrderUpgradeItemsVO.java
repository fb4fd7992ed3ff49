/*
 * Describes one upgrade type with its guide and tips, a single base plan and a list of advanced
 * plans. Each plan is a RecordAdvancedVO holding an item id, name, picture, sort value, recommend
 * type and summary.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

import java.util.List;

public class OrderUpgradeItemsVO {

    public String upgradeTypeCode;
    public String upgradeTypeName;
    public String upgradeGuide;
    public String commendTips;
    public RecordAdvancedVO basePlans;
    public List<RecordAdvancedVO> advancedPlans;

    public static class RecordAdvancedVO {

        public Integer itemsId;
        public String itemsName;
        public String itemsPic;
        public Integer sort;
        public Integer recommendType;
        public String itemSummary; //项目简介
    }
}
