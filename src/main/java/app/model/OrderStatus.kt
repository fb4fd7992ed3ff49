/*
 * Order states, each paired with a numeric code and a display label.
 */
package app.model

enum class OrderStatus(val value: Int, val displayName: String) {
    PENDING(0, "待支付"),
    PAID(1, "已支付"),
    SHIPPED(2, "已发货"),
    DELIVERED(3, "已收货"),
    CANCELLED(4, "已取消"),
    COMPLETED(5, "已完成");
}
