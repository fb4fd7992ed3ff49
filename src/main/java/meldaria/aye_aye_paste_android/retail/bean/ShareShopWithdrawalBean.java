/*
 * Holds one page of withdrawal records with its paging counters: page number and size, row range,
 * neighbour pages and navigation page numbers. Every counter is boxed and so may be null, while
 * each record's amount is a primitive double.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class ShareShopWithdrawalBean {

    public Integer total;
    public Integer pageNum;
    public Integer pageSize;
    public Integer startRow;
    public Integer endRow;
    public Integer pages;
    public Integer prePage;
    public Integer nextPage;
    public Boolean isFirstPage;
    public Boolean isLastPage;
    public Boolean hasPreviousPage;
    public Boolean hasNextPage;
    public Integer navigatePages;
    public Integer navigateFirstPage;
    public Integer navigateLastPage;
    public Integer lastPage;
    public Integer firstPage;
    public List<Integer> navigatepageNums;
    public List<WithdrawalBean> list;
    public Integer size;

    public static class WithdrawalBean {
        //提现明细
        public Integer id;
        public String realName;
        public String agentNumber;
        public String accountName;
        public String bankName;
        public String bankCardNumber;
        public String paymentVoucher;
        public double amount;
        public Integer withdrawalStatus;  //提现状态，1-审核中 2-审核拒绝 3-审核通过 4.提现成功
    }
}
