/*
 * Holds a single tip message string.
 */
package meldaria.aye_aye_paste_android.store.bean.new_dealer;

public class SendContractBean {
    public String tipMsg;
}
