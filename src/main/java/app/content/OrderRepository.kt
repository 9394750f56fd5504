/*
 * Keeps an in-memory basket and runs a two-step purchase: createOrderForPayment creates the remote
 * order and authorizes payment, keeping the order id and payment reference, and commitOrder later
 * confirms with those two values, saves the order locally and resets the purchase state.
 * getAllPasses refreshes the local order store from the backend when it can, falls back to stored
 * orders when the fetch fails, and returns active passes from the newest orders first. hasPasses
 * derives a live yes/no from the local store's order flow through the same active-pass filter.
 * Every suspend call maps known exceptions to Error values in the same order.
 */
package app.content

import exception.OrderAlreadyRedeemedException
import exception.RedeemServiceUnavailableException
import exception.NoNetworkException
import exception.UserEmailAlreadyInUseException
import exception.VoucherCodeNotFoundException
import checkout.CheckoutOrder
import app.log.AppLog
import result.Result
import app.storage.LocalRealmOrderStore
import app.storage.OrdersStore
import app.storage.PaymentStore
import app.time.DateFormats

import java.net.UnknownHostException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import java.util.Comparator

import org.joda.time.DateTimeZone

import no.syrorix.visitoslo.oslopass.android.domain.model.BasketItem
import no.syrorix.visitoslo.oslopass.android.domain.model.Discount
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloOrder
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloOrderStatus
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.domain.model.PassStatus
import no.syrorix.visitoslo.oslopass.android.domain.model.PaymentData
import no.syrorix.visitoslo.oslopass.android.domain.model.nullSafe

class OrderRepository(
    private val remotePaymentStore: PaymentStore,
    private val remoteOrdersStore: OrdersStore,
    private val localOrderStore: LocalRealmOrderStore
) {
    // The basket of the purchase being made; items of one product are merged into one row.
    private var basket = listOf<BasketItem>()

    /**
     * The merged list replaces the basket, and any row left with numberOfItems of zero or below is
     * removed before it is stored and returned.
     */
    fun addToBasket(items: List<BasketItem>): List<BasketItem> {
        basket = mergeBaskets(basket, items).filter { it.numberOfItems > 0 }
        return basket
    }

    /**
     * The basket is reassigned, never mutated, so a list returned earlier does not change when
     * items are added later.
     */
    fun getBasket(): List<BasketItem> = basket

    /**
     * Requires a prior successful createOrderForPayment; without it the IllegalStateException
     * below is caught by the last catch and returned as GeneralError.
     */
    suspend fun commitOrder(): Result<OsloOrder, Error> {
        return try {

            if (pendingOrderId == null || paymentReference == null)
                throw IllegalStateException("Can not preceded without orderId and paymentReference")

            val order = remoteOrdersStore.confirmOrder(
                orderId = pendingOrderId!!,
                dibsTransactionId = paymentReference!!
            )
            // The order is saved locally before the pending state is cleared, so if confirming or
            // saving throws, the order id and reference are kept for another attempt.
            localOrderStore.saveOrder(order)

            // Clearing both values means a second commit without a new createOrderForPayment fails
            // the check above.
            pendingOrderId = null
            paymentReference = null
            basket = listOf()

            Result.success(order)
        } catch (e: UserEmailAlreadyInUseException) {
            Result.failure(Error.UserEmailAlreadyInUse)
        } catch (e: VoucherCodeNotFoundException) {
            Result.failure(Error.VoucherCodeNotFound)
        } catch (e: OrderAlreadyRedeemedException) {
            Result.failure(Error.OrderAlreadyRedeemed)
        } catch (e: RedeemServiceUnavailableException) {
            Result.failure(Error.RedeemServiceNotAvailable)
        } catch (e: NoNetworkException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: UnknownHostException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: Exception) {
            // Catches run in order, so the specific exceptions above are matched first and only
            // the rest become GeneralError carrying the exception.
            Result.failure(Error.GeneralError(e))
        }
    }

    suspend fun createOrderForPayment(checkoutOrder: CheckoutOrder): Result<PaymentData, Error> {
        return try {
            // A null reference is passed to authorize as an empty string.
            val orderReference = checkoutOrder.reference ?: ""
            val order = remoteOrdersStore.createOrder(checkoutOrder)
            // Authorization needs the id of the order just created, so the two remote calls must
            // run in this order.
            val paymentData = remotePaymentStore.authorize(orderId = order.id, reference = orderReference)

            // Both values are stored only after both remote calls succeed; a failure leaves any
            // earlier pending values unchanged.
            pendingOrderId = order.id
            paymentReference = paymentData.dibsTransactionId

            Result.success(paymentData)
        } catch (e: UserEmailAlreadyInUseException) {
            Result.failure(Error.UserEmailAlreadyInUse)
        } catch (e: VoucherCodeNotFoundException) {
            Result.failure(Error.VoucherCodeNotFound)
        } catch (e: OrderAlreadyRedeemedException) {
            Result.failure(Error.OrderAlreadyRedeemed)
        } catch (e: RedeemServiceUnavailableException) {
            Result.failure(Error.RedeemServiceNotAvailable)
        } catch (e: NoNetworkException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: UnknownHostException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: Exception) {
            Result.failure(Error.GeneralError(e))
        }
    }

    suspend fun getAllPasses(): Result<List<Pass>, Error> {
        return try {
            // Any fetch failure is logged and turned into null, so backend errors never reach the
            // outer catches, which then only see failures from the local store, sorting or
            // filtering.
            val orders = try {
                remoteOrdersStore.fetchPasses()
            } catch (e: Exception) {
                AppLog.error(e, "Failed to fetch orders from backend.")
                null
            }

            val storedAndFetchedOrders = if (orders == null) {
                localOrderStore.markExpiredPasses()
                localOrderStore.getStoredOrders()
            } else {
                // Expired passes are dropped from refunded orders before saving, and
                // markExpiredPasses runs after the save so it acts on the store with the fetched
                // orders in it.
                val ordersWithMinRequirements = withoutExpiredPasses(orders)
                localOrderStore.saveOrders(ordersWithMinRequirements)
                localOrderStore.markExpiredPasses()
                localOrderStore.getStoredOrders()
            }

            // Sorting happens before filtering and flatten keeps order, so passes from newer
            // orders come first.
            val allPasses = activePassesOf(storedAndFetchedOrders.sortedWith(CreatedOnComparator()))

            Result.success(allPasses)
        } catch (e: UserEmailAlreadyInUseException) {
            Result.failure(Error.UserEmailAlreadyInUse)
        } catch (e: VoucherCodeNotFoundException) {
            Result.failure(Error.VoucherCodeNotFound)
        } catch (e: OrderAlreadyRedeemedException) {
            Result.failure(Error.OrderAlreadyRedeemed)
        } catch (e: RedeemServiceUnavailableException) {
            Result.failure(Error.RedeemServiceNotAvailable)
        } catch (e: NoNetworkException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: UnknownHostException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: Exception) {
            Result.failure(Error.GeneralError(e))
        }
    }

    /**
     * Reads only the local store, so it changes only when the stored orders do, and does no remote
     * fetch.
     */
    fun hasPasses(): Flow<Boolean> {
        return localOrderStore.getStoredOrdersFlow()
            .asPassesFlow(this)
            .asHasPasses()
    }

    suspend fun redeemDiscount(discountCode: String): Result<Discount, Error> {
        return try {
            val discount = remoteOrdersStore.redeemDiscount(discountCode)
            Result.success(discount)
        } catch (e: UserEmailAlreadyInUseException) {
            Result.failure(Error.UserEmailAlreadyInUse)
        } catch (e: VoucherCodeNotFoundException) {
            Result.failure(Error.VoucherCodeNotFound)
        } catch (e: OrderAlreadyRedeemedException) {
            Result.failure(Error.OrderAlreadyRedeemed)
        } catch (e: RedeemServiceUnavailableException) {
            Result.failure(Error.RedeemServiceNotAvailable)
        } catch (e: NoNetworkException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: UnknownHostException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: Exception) {
            Result.failure(Error.GeneralError(e))
        }
    }

    suspend fun redeemVoucher(
        voucherCode: String,
        userEmail: String
    ): Result<Any, Error> {
        return try {
            val order = remoteOrdersStore.redeemVoucher(voucherCode, userEmail)
            localOrderStore.saveOrder(order)
            // The result carries Unit; callers only learn that the voucher was redeemed and the
            // returned order was saved.
            Result.success(Unit)
        } catch (e: UserEmailAlreadyInUseException) {
            Result.failure(Error.UserEmailAlreadyInUse)
        } catch (e: VoucherCodeNotFoundException) {
            Result.failure(Error.VoucherCodeNotFound)
        } catch (e: OrderAlreadyRedeemedException) {
            Result.failure(Error.OrderAlreadyRedeemed)
        } catch (e: RedeemServiceUnavailableException) {
            Result.failure(Error.RedeemServiceNotAvailable)
        } catch (e: NoNetworkException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: UnknownHostException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: Exception) {
            Result.failure(Error.GeneralError(e))
        }
    }

    /**
     * Keeps orders in five statuses, flattens their passes, then drops passes whose status is
     * Unknown. Example: a Complete order with two Unknown passes yields two Processing passes,
     * while a PaymentCharged order with one Unknown pass yields none. It is internal so PassesFlow
     * can call it.
     */
    internal fun activePassesOf(orders: List<OsloOrder>) =
        orders.filter { order ->
            OsloOrderStatus.Processing == order.orderStatus.nullSafe() ||
                    OsloOrderStatus.Complete == order.orderStatus.nullSafe() ||
                    OsloOrderStatus.PaymentCharged == order.orderStatus.nullSafe() ||
                    OsloOrderStatus.PartialRefunded == order.orderStatus.nullSafe() ||
                    OsloOrderStatus.RefundInitiated == order.orderStatus.nullSafe()
        }.map { order ->
            when (order.orderStatus.nullSafe()) {
                // Passes of Processing and Complete orders are shown as Processing whatever status
                // they carry; orders in the other kept statuses keep their pass statuses.
                OsloOrderStatus.Processing,
                OsloOrderStatus.Complete -> {
                    // copy builds new Pass values, so the orders passed in are left unchanged.
                    order.passes.map { pass ->
                        pass.copy(activationStatus = PassStatus.Processing)
                    }
                }
                else -> order.passes
            }
        }.flatten().filter { pass ->
            PassStatus.Unknown != pass.activationStatus.nullSafe()
        }

    // Sorts the newest orders first
    private class CreatedOnComparator : Comparator<OsloOrder> {
        override fun compare(o1: OsloOrder, o2: OsloOrder): Int {
            // Both createdOn strings are parsed in UTC to epoch millis; a string the formatter
            // can't parse makes parseDateTime throw, which getAllPasses returns as GeneralError.
            val datetime2 = DateFormats.dateTimeFormatter().withZone(DateTimeZone.UTC).parseDateTime(o2.createdOn).millis
            val datetime1 = DateFormats.dateTimeFormatter().withZone(DateTimeZone.UTC).parseDateTime(o1.createdOn).millis

            // Comparing o2 before o1 reverses the order: with o1 at 1000 ms and o2 at 2000 ms the
            // result is positive, so o2, the newer, sorts first.
            return compareValues(datetime2, datetime1)
        }
    }

    /**
     * Only PartialRefunded and RefundInitiated orders are filtered. Example: a RefundInitiated
     * order with three passes, one Expired, becomes a copy with two, while a Complete order keeps
     * its Expired passes.
     */
    private fun withoutExpiredPasses(orders: List<OsloOrder>): MutableList<OsloOrder> {
        return orders.map { order ->
            when (order.orderStatus.nullSafe()) {
                OsloOrderStatus.PartialRefunded,
                OsloOrderStatus.RefundInitiated -> {

                    val passes = order.passes.filter { pass ->
                        PassStatus.Expired != pass.activationStatus.nullSafe()
                    }
                    order.copy(passes = passes)
                }
                else -> order
            }
        }.toMutableList()
    }

    /**
     * Set together by createOrderForPayment and read and cleared together by commitOrder; both are
     * null between purchases.
     */
    private var pendingOrderId: Int? = null
    private var paymentReference: String? = null
}

private fun Flow<List<OsloOrder>>.asPassesFlow(repository: OrderRepository): Flow<List<Pass>> =
    PassesFlow(this, repository)

/**
 * Each collect of this flow collects the source again and maps every emitted order list through
 * activePassesOf.
 */
private class PassesFlow(
    private val source: Flow<List<OsloOrder>>,
    private val repository: OrderRepository
) : Flow<List<Pass>> {
    class PassesFlowCollector(
        private val collector: FlowCollector<List<Pass>>,
        private val repository: OrderRepository
    ) : FlowCollector<List<OsloOrder>> {
        /**
         * Every emission is forwarded, including empty lists, so a downstream collector also sees
         * the passes disappear.
         */
        override suspend fun emit(value: List<OsloOrder>) {
            collector.emit(repository.activePassesOf(value))
        }
    }

    override suspend fun collect(collector: FlowCollector<List<Pass>>) {
        source.collect(PassesFlowCollector(collector, repository))
    }
}

private fun Flow<List<Pass>>.asHasPasses(): Flow<Boolean> = HasPassesFlow(this)

/**
 * Emits one Boolean per pass list with no de-duplication, so two stored-order updates with passes
 * in both emit true twice.
 */
private class HasPassesFlow(private val source: Flow<List<Pass>>) : Flow<Boolean> {
    class HasPassesCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<List<Pass>> {
        override suspend fun emit(value: List<Pass>) {
            collector.emit(value.isNotEmpty())
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(HasPassesCollector(collector))
    }
}
