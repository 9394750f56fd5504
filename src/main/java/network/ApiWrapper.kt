/*
 * Wraps ApiService so callers work with domain types. Every request except getProducts gets the
 * device id from commonRequestParams, and checkout data is mapped into request objects. Plain
 * calls pass results and Retrofit errors straight through. The discount, voucher and transfer
 * calls read the status code themselves and turn failures into typed exceptions or
 * HttpResponseException.
 */
package network

import request.CommitOrderRequest
import request.CreateOrderRequest
import request.OrderItemRequest
import request.PaymentRequest
import request.RedeemOrderRequest
import request.TransferOrderRequest
import request.ValidateDiscountRequest
import exception.DiscountException
import exception.OrderAlreadyRedeemedException
import exception.RedeemServiceUnavailableException
import exception.VoucherCodeNotFoundException
import no.syrorix.visitoslo.oslopass.android.data.entity.HttpResponseException
import no.syrorix.visitoslo.oslopass.android.domain.model.Discount
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloOrder
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloProduct
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.domain.model.PaymentData
import checkout.CheckoutOrder
import com.google.gson.Gson

class ApiWrapper(
    private val api: ApiService,
    private val commonRequestParams: CommonRequestParams
) {
    suspend fun getProducts() = api.getProducts()

    suspend fun createOrder(order: CheckoutOrder): OsloOrder {
        // A missing altIdentifier is sent as an empty string. Email, purchase token and discount
        // code are passed through unchanged.
        return api.createOrder(
            CreateOrderRequest(
                deviceId = commonRequestParams.deviceId(),
                orderItems = order.items().map { OrderItemRequest(it.productId(), it.quantity()) },
                altIdentifier = order.altIdentifier().orEmpty(),
                customerEmail = order.customerEmail(),
                androidPurchaseToken = order.purchaseToken(),
                discountCode = order.discountCode()
            )
        )
    }

    suspend fun commitOrder(id: Int, paymentToken: String): OsloOrder {
        return api.commitOrder(
            orderId = id,
            request = CommitOrderRequest(paymentToken = paymentToken, deviceId = commonRequestParams.deviceId())
        )
    }

    suspend fun activatePass(id: Int): Pass {
        return api.activatePass(id, commonRequestParams.deviceId())
    }

    suspend fun createPayment(orderId: Int, pspId: String): PaymentData? {
        return api.createPayment(
            PaymentRequest(
                orderId = orderId, pspId = pspId, deviceId = commonRequestParams.deviceId()
            )
        )
    }

    suspend fun getOrders(): List<OsloOrder> {
        return api.getOrders(commonRequestParams.deviceId())
    }

    suspend fun getPass(id: Int): Pass {
        return api.getPass(id, commonRequestParams.deviceId())
    }

    suspend fun redeemDiscount(code: String): Discount {
        api.validateDiscount(commonRequestParams.deviceId(), ValidateDiscountRequest(code)).apply {
            when {
                // A 2xx response is not enough, because the discount must also be flagged isValid.
                // Otherwise its own errorPhrase becomes the DiscountException message, with a
                // fixed fallback if that phrase is null.
                isSuccessful && body() != null -> {
                    if (body()!!.isValid) {
                        return body()!!
                    } else {
                        throw DiscountException(errorPhrase = (this.body()?.errorPhrase
                            ?: "ErrorPhrase not found"))
                    }
                }

                // On 409 the error body is parsed with a fresh Gson as a Discount only to extract
                // errorPhrase. A missing body or phrase falls back to the fixed text.
                code() == 409 -> {
                    throw DiscountException(errorPhrase = (errorBody()?.let { Gson().fromJson(it.charStream(), Discount::class.java) }?.errorPhrase
                        ?: "ErrorPhrase not found"))
                }

                else -> {
                    // Any other outcome, such as a 500 or a 2xx with an empty body, becomes
                    // HttpResponseException carrying the status code, for example 500 or 200.
                    throw HttpResponseException(responseCode = code())
                }
            }
        }
    }

    suspend fun redeemVoucher(code: String, email: String): OsloOrder {
        // Voucher failures are mapped by status: 401 to RedeemServiceUnavailableException, 404 to
        // VoucherCodeNotFoundException, 409 to OrderAlreadyRedeemedException, and any other
        // non-2xx to HttpResponseException.
        api.redeemOrder(RedeemOrderRequest(code, email, commonRequestParams.deviceId())).apply {
            when {
                isSuccessful -> {
                    return body()!!
                }

                code() == 401 -> {
                    throw RedeemServiceUnavailableException()
                }

                code() == 404 -> {
                    throw VoucherCodeNotFoundException()
                }

                code() == 409 -> {
                    throw OrderAlreadyRedeemedException()
                }

                else -> {
                    throw HttpResponseException(responseCode = code())
                }
            }
        }
    }

    @Throws(HttpResponseException::class)
    suspend fun transferCard(orderId: Int, email: String): Any {
        api.transferOrder(
            TransferOrderRequest(
                orderId = orderId,
                deviceId = commonRequestParams.deviceId(),
                email = email
            )
        ).apply {
            return when {
                isSuccessful -> {
                    this
                }

                else -> {
                    throw HttpResponseException(responseCode = code())
                }
            }
        }
    }
}
