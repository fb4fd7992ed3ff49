/*
 * One order line; subtotal defaults to quantity times price, so 2 at 4.5 gives 9.0.
 */
package app.model

data class OrderItem(
    val itemId: String,
    val productId: String,
    val productName: String,
    val quantity: Int,
    val price: Double,
    val subtotal: Double = quantity * price
)
