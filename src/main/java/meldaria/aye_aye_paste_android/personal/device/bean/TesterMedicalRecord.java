package meldaria.aye_aye_paste_android.personal.device.bean;

/**
 * @descrpiton 手诊记录
 */
public class TesterMedicalRecord {

    public int reportId;
    public int reportType;
    public int patientId;
    /**
     * Only 0 and 1 are described, and 1 covers both read and unread reports.
     */
    public int isDialogBoxEnd;// 是否测试完成 0 未完成 1完成(已读/未读)
    public int laiaiReportSource;// 报告来源 1 店铺 2 代理商
    public int slaveRatio;// 副导气络数据占比
    /**
     * Both ratios are ints, so shares arrive as whole numbers.
     */
    public int masterRatio;// 主导气络数据占比
    public int medicineTotal;// 报告添加的中药数量

    public String result;// 测评结论
    public String explanation;// 结论简介
    public String reportDate;// 日期
    public String reportTime;// 时间
    public String handStyle;
    public String masterResult;
    public String slaveResult;
    public String serialNo;
}
