/*
 * Holds a code, a message and two freight prices, shipprice and shippriceZb, as doubles with plain
 * getters and setters.
 */
package meldaria.aye_aye_paste_android.store.bean;

public class FreightBean {

    /**
     * Both prices default to 0.0, so an unset price reads the same as a zero one. Doubles also
     * round decimal fractions; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double shipprice;
    private int code;
    private String msg;
    private double shippriceZb;

    public void setShipprice(double shipprice) {
        this.shipprice = shipprice;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setShippriceZb(double shippriceZb) {
        this.shippriceZb = shippriceZb;
    }

    public double getShipprice() {
        return shipprice;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public double getShippriceZb() {
        return shippriceZb;
    }
}
