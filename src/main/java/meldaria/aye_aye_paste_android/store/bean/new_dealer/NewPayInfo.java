package meldaria.aye_aye_paste_android.store.bean.new_dealer;

public class NewPayInfo {
    public String orderCode;
    public int payAccountType;
    //1银行卡线上支付 2阿莱特支付 3银行卡线下支付 4预存聚享款线上支付 5预存聚享款线下支付 6个人代付 7聚享款直充支付
    public int netSilverType;

    /**
     * Text, not int. Compare it with equals against "1".
     */
    public String goPayType; //（1专门支付宝h5）
}
