/*
 * Holds an API result code, message, optional payload and creation time.
 */
package app.model

data class ApiResponse<T>(
    val code: Int,
    val message: String,
    val data: T? = null,
    val timestamp: Long = System.currentTimeMillis()
) {
    /**
     * Both 200 and 0 count as success.
     */
    fun isSuccess(): Boolean = code == 200 || code == 0
    
    val displayMessage: String get() = if (isSuccess()) "Success" else message
}
