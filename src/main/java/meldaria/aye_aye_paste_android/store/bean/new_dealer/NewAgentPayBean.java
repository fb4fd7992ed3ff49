/*
 * Request body naming an address, commodity, spec and quantity to buy.
 */
package meldaria.aye_aye_paste_android.store.bean.new_dealer;

public class NewAgentPayBean {
    public int addressId;//商家的收货地址ID
    public int commodityId;
    public int specId; //商品规格id
    public int number; //加盟数量
}
