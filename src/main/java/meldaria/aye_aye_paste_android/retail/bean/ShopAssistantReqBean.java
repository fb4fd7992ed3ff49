/*
 * Carries an assistant's shop, id, name, photo path, phone, level and duty state. shopId and id
 * are boxed and may be left null.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class ShopAssistantReqBean {

    public Integer shopId;
    public Integer id;
    public String realName;
    public String logoPath;
    public String phoneNumber;
    public int technicianLevel;
    public int dutyState;   //0下班， 1非空闲
}
