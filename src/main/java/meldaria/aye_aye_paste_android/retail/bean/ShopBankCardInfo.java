/*
 * Holds a shop's bank card details and phone. smsCode is typed Object, so any value fits and
 * readers must check its type.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class ShopBankCardInfo {

    public String phoneNumber;
    public String bankName;
    public String accountName;
    public String bankCardNumber;
    public String cardNumber;
    public Integer id;
    public Object smsCode;

}
