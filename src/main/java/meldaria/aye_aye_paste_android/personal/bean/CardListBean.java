/*
 * Holds one purchased card: its name, cover, order code, paid amount, balance, use counts, type
 * and creation time.
 */
package meldaria.aye_aye_paste_android.personal.bean;

public class CardListBean {

    public String gmtCreate;
    public String frontCoverImg;
    public String orderCode;
    public double payAmount;
    public String cardName;
    public double balance;
    public int surplusUseCount;
    public int cardType;
    public int useCount;
}
