/*
 * Order record whose item count and total quantity are derived from its item list.
 */
package app.model

data class OrderInfo(
    val orderId: String,
    val userId: Long,
    val totalPrice: Double,
    val status: OrderStatus = OrderStatus.PENDING,
    val items: List<OrderItem> = emptyList(),
    val createdTime: Long = System.currentTimeMillis(),
    val updatedTime: Long = System.currentTimeMillis(),
    val remark: String? = null
) {
    val itemCount: Int get() = items.size
    /**
     * Quantities 2 and 3 give 5, while itemCount gives 2.
     */
    val totalQuantity: Int get() = items.sumOf { it.quantity }
}
