/*
 * Profile and review status of one employee, with their performance attached as an
 * EmployeePerformanceDTO and a help link; nothing here is computed.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class EmployeePerformanceInfoDTO {
    public Integer userId;
    /**
     * 状态，0-审核通过，1-审核中，2-拒绝
     */
    public Integer status;
    public String avatar;
    public String userName;

    public String levelName;
    public String phone;
    public String laiaiNumber;
    /**
     * 我的业绩
     */
    public EmployeePerformanceDTO employeePerformanceDTO;

    /**
     * 「绩效规则」帮助地址
     */
    public String explainUrl;//"【绩效规则】帮助地址"
}
