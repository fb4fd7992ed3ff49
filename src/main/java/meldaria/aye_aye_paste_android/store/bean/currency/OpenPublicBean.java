/*
 * Holds a response telling whether a feature is open: an isOpen flag, a picture path, a
 * descriptive text and the usual code and msg, with plain accessors and no logic.
 */
package meldaria.aye_aye_paste_android.store.bean.currency;

public class OpenPublicBean {

    /**
     * ProductPic : /upload/ProductPic/store_info/201904/29165039285.jpg
     * isOpen : 1
     * code : 1
     * msg : 成功
     * txt : 海狸收单，是海狸太太旗下提供的一种代理体验服务，以我们为你代理的部分阿莱特积分为例：如有需求，代理仓将为您进行收单， 账户信息显示为商家：海狸收单，实时代理阿莱特积分收取货款。收货后，你可以3： 1高价进行出售[1 阿莱特积分=1.3 元]
     */

    private String ProductPic;
    /**
     * An int flag, 1 in the sample; it also reads 0 when the value was never set.
     */
    private int isOpen;
    private int code;
    private String msg;
    private String txt;

    public String getProductPic() {
        return ProductPic;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTxt() {
        return txt;
    }

    public void setProductPic(String ProductPic) {
        this.ProductPic = ProductPic;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
