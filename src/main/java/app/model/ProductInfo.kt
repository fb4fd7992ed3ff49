/*
 * Product details with derived discount and stock flags; discount values stay false or zero unless
 * the original price exceeds the price.
 */
package app.model

data class ProductInfo(
    val productId: String,
    val productName: String,
    val price: Double,
    val originalPrice: Double? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val inventory: Int = 0,
    val score: Float = 0.0f,
    val categories: List<String> = emptyList(),
    val specs: Map<String, String> = emptyMap()
) {
    val hasDiscount: Boolean get() = originalPrice != null && originalPrice > price
    // Discount as a percentage of the original price
    val discountRate: Float get() = if (hasDiscount) ((originalPrice!! - price) / originalPrice * 100).toFloat() else 0f
    /**
     * Zero or negative inventory counts as out of stock.
     */
    val isInStock: Boolean get() = inventory > 0
}
