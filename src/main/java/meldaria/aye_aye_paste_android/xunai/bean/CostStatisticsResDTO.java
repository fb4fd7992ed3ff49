package meldaria.aye_aye_paste_android.xunai.bean;

public class CostStatisticsResDTO {

    public int id;
    public String title;
    /**
     * As an int, an unset costStatus reads 0, which is none of the codes 1 to 5.
     */
    public int costStatus;//申请状态 1未申请 2审批中 3已申请 4未通过 5已过期
    public String createDate;

}
