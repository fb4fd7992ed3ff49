/*
 * Holds one store's progress record for a day as public fields that are filled and read directly,
 * with no logic. A record nests a list of per-stage detail entries, each with its own image list.
 * It also nests a score block, whose own nested commission block breaks amounts out by source. The
 * nested types are inner, not static, classes, so each instance is tied to an enclosing instance
 * of its outer class.
 */
package meldaria.aye_aye_paste_android.store.bean.today;

import java.util.List;

public class StoreProgressDTO {

    public int businessAfterStatus;
    public int businessBeforeStatus;
    public int businessIngStatus;
    public int completeStatus; // 完成状态
    public String dayDate; // 记录日期
    public List<StoreProgressDetailsDTO> detailsList;
    public String gmtCreate;
    public int id;
    public int shopId; // 门店id
    public ScoreDataDTO scoreData; // 业绩与业务进展信息

    /**
     * As a non-static inner class, creating one by hand needs an enclosing StoreProgressDTO
     * instance, for example record.new StoreProgressDetailsDTO().
     */
    public class StoreProgressDetailsDTO {
        public String detailsImageUrl;
        public String gmtCreate;
        public int id;
        public List<StoreProgressImageDTO> imageList;
        public int nodeType; // 业务环节
        public String summary; // 总结

        public class StoreProgressImageDTO {
            public String gmtCreate;
            public int id;
            public String imageCode;
            public String imageUrl; // 图片URL
            public int nodeType; // 业务环节
        }
    }

    public class ScoreDataDTO {
        public float averageCustomerPriceAmount;
        public float averageCustomerPriceAmountNew;
        public float cardConsume;
        public float cashAmount;
        public float cashSuccess;
        public float cashTarget;
        public CommissionDataDTO commissionData;
        public float incomeAmount;
        public float incomeSuccess;
        public float incomeTarget;
        public int newCustomer;
        public float newCustomerTransactionAmount;
        public int newCustomerTransactionCount;
        public float retailIncome;
        public float serviceItemIncome;
        public float starIncome;
        public int successPeopleCount;
        public int totalServicePeopleCount;
        public int totalServicePeopleCountNew;

        public class CommissionDataDTO {
            public float manualAmount;
            public float openCardAmount;
            public float retailAmount;
            public float shareAmount;
            public float starAmount;
            public float storeManagerAmount;
            public float totalAmount;
        }
    }
}
