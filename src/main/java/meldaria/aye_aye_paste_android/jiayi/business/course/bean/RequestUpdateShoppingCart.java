/*
 * Request body pairing one product id with the quantity to order; both fields stay 0 until set.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

/**
 * 下单的产品与数量
 */
public class RequestUpdateShoppingCart {

    public int productId;
    public int quantity;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
