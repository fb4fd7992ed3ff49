/*
 * Holds income figures in franchise and subsidy parts, each with available, frozen and settled
 * amounts plus totals; boxed fields may be null.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.model;

public class OfflineRevenueBean {
    public Integer id;
    public Double totalAvailableIncome;
    public Double franchiseIncome;
    public Double subsidyIncome;
    public Double totalIncome;
    public Double franchiseFrozenIncome;
    public Double subsidyFrozenIncome;
    public Double totalFrozenIncome;
    public Double franchiseSettledIncome;
    public Double subsidySettledIncome;
    public Double totalSettledIncome;
}
