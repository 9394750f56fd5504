/*
 * Plain immutable data classes, one per request body, built by callers and serialised as they
 * stand; renaming a property changes the JSON field the backend receives.
 */
package request

// Bodies of the backend calls in network/ApiService; Gson writes each property under its own name.

data class OrderItemRequest(val productId: Int, val quantity: Int)

data class CreateOrderRequest(
    val deviceId: String,
    val orderItems: List<OrderItemRequest>,
    val altIdentifier: String,
    val customerEmail: String,
    val androidPurchaseToken: String?,
    val discountCode: String?
)

data class CommitOrderRequest(val paymentToken: String, val deviceId: String)

data class PaymentRequest(val orderId: Int, val pspId: String, val deviceId: String)

data class ValidateDiscountRequest(val code: String)

data class RedeemOrderRequest(val voucherCode: String, val email: String, val deviceId: String)

data class TransferOrderRequest(val orderId: Int, val deviceId: String, val email: String)
