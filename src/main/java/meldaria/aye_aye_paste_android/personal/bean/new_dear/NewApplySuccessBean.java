/*
 * Holds only the new application's ID, as a bare int under data.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

/** 提交经销商申请 */
public class NewApplySuccessBean {
    public int data; // 申请ID
}
