/*
 * Each method makes one call on the API wrapper and returns its result. Nothing here catches, so
 * API failures reach the caller as exceptions.
 */
package app.storage

import checkout.CheckoutOrder
import network.ApiWrapper
import no.syrorix.visitoslo.oslopass.android.domain.model.Discount
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloOrder
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloProduct
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.domain.model.PaymentData

/** The backend's product list. */
class RemoteProductsStore(private val api: ApiWrapper) {
    suspend fun getAllProducts(): List<OsloProduct> = api.getProducts()
}

/** The backend's orders of this device. */
class OrdersStore(private val api: ApiWrapper) {
    suspend fun createOrder(order: CheckoutOrder): OsloOrder = api.createOrder(order)

    /**
     * The payment transaction id goes to the API's commit call along with the order id.
     */
    suspend fun confirmOrder(orderId: Int, dibsTransactionId: String): OsloOrder = api.commitOrder(orderId, dibsTransactionId)

    suspend fun fetchPasses(): List<OsloOrder> = api.getOrders()

    suspend fun redeemDiscount(code: String): Discount = api.redeemDiscount(code)

    suspend fun redeemVoucher(code: String, email: String): OsloOrder = api.redeemVoucher(code, email)
}

/** The backend's payments: an order is authorised for the payment provider. */
class PaymentStore(private val api: ApiWrapper) {
    /**
     * A null reply becomes an IllegalStateException naming the order, so callers get either
     * payment data or a throw.
     */
    suspend fun authorize(orderId: Int, reference: String): PaymentData =
        api.createPayment(orderId, reference) ?: throw IllegalStateException("No payment data for order $orderId")
}

/** The backend's passes of this device. */
class RemotePassStore(private val api: ApiWrapper) {
    suspend fun activatePass(id: Int): Pass = api.activatePass(id)

    suspend fun refreshPass(id: Int): Pass = api.getPass(id)

    /**
     * The transfer reply is passed on as Any, unchecked.
     */
    suspend fun transferPass(id: Int, code: String): Any = api.transferCard(id, code)
}
