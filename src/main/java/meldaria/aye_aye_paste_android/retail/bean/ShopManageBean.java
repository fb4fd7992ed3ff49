/*
 * Holds one shop's management figures: income and cash amounts with their targets and success
 * values, customer and people counts, and a nested CommissionDataDTO that splits commission by
 * source. Amounts are doubles and counts are ints, and both default to 0 when absent.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class ShopManageBean {

    /**
     * cardConsume : 0
     * cashAmount : 0
     * cashSuccess : 0
     * cashTarget : 0
     * incomeAmount : 0
     * incomeSuccess : 0
     * incomeTarget : 0
     * newCustomer : 0
     * newCustomerTransactionAmount : 0
     * newCustomerTransactionCount : 0
     * retailIncome : 0
     * serviceItemIncome : 0
     * starIncome : 0
     * successPeopleCount : 0
     * totalServicePeopleCount : 0
     */

    public double cardConsume;
    public double cashAmount;
    public double cashSuccess;
    public double cashTarget;
    public double incomeAmount;
    public double incomeSuccess;
    public double incomeTarget;
    public int newCustomer;
    public double newCustomerTransactionAmount;
    public int newCustomerTransactionCount;
    public double retailIncome;
    public double serviceItemIncome;
    public double starIncome;
    public int successPeopleCount;
    public int totalServicePeopleCount;

    /**
     * Stays null unless the response includes the commission block.
     */
    public CommissionDataDTO commissionData;

    /**
     * Commission split by source; totalAmount arrives as its own field and is not summed here.
     */
    public static class CommissionDataDTO {
        public double manualAmount;
        public double openCardAmount;
        public double retailAmount;
        public double shareAmount;
        public double starAmount;
        public double storeManagerAmount;
        public double totalAmount;
    }
}
