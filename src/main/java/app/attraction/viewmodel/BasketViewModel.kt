/*
 * Turns the stored basket into display rows. Every change first goes to the basket use cases or to
 * the currency or discount fields, and then publish reads the whole basket back and replaces the
 * LiveData list. The rows are the product lines, then a discount row if one is set, then a total
 * row when the basket has lines. Loading, closing, navigation and payment start go out as one-shot
 * events through postEvent.
 */
package app.attraction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ErrorReporter
import app.content.BasketCostCalculator
import basket.AddToBasketUseCase
import basket.GetBasketUseCase
import basket.view.BasketListItem
import kotlinx.coroutines.CoroutineDispatcher
import no.syrorix.visitoslo.oslopass.android.domain.model.BasketItem
import no.syrorix.visitoslo.oslopass.android.domain.model.Currency
import no.syrorix.visitoslo.oslopass.android.domain.model.Discount
import no.syrorix.visitoslo.oslopass.android.domain.model.PaymentData

/**
 * The basket of the purchase screen, shared by its pages: product rows, the discount row and the
 * total, in the currency the product list gave.
 */
class BasketViewModel(
    private val costCalculator: BasketCostCalculator,
    private val addToBasket: AddToBasketUseCase,
    private val getBasket: GetBasketUseCase,
    private val reporter: ErrorReporter,
    private val backgroundDispatcher: CoroutineDispatcher
) : EventViewModel<BasketViewModel.Event>() {

    sealed class Event {
        data class Loading(val isLoading: Boolean) : Event()
        data object BasketClosed : Event()
        data object BackToSelection : Event()
        data class StartPayment(val paymentData: PaymentData) : Event()
    }

    /**
     * Every amount string in publish uses this currency, so changing it reformats all rows at
     * once.
     */
    private var currency = Currency.NOK
    private val items = MutableLiveData<List<BasketListItem>>(emptyList())

    /**
     * CheckoutViewModel reads this to send the discount code with the order.
     */
    var discount: Discount? = null
        private set

    fun basketItems(): LiveData<List<BasketListItem>> = items

    /**
     * Reads the store each time, not the displayed rows.
     */
    fun basket(): List<BasketItem> = getBasket()

    fun updateCurrency(newCurrency: Currency) {
        currency = newCurrency
        publish()
    }

    fun addItems(newItems: List<BasketItem>) {
        addToBasket(newItems)
        publish()
    }

    fun removeProduct(productId: Int) {
        // Each line with this product id goes back to addToBasket with its count negated, so a
        // line of 3 is sent as -3; an id not in the basket sends an empty list.
        addToBasket(getBasket().filter { it.product.id == productId }.map { it.copy(numberOfItems = -it.numberOfItems) })
        publish()
    }

    fun applyDiscount(newDiscount: Discount) {
        discount = newDiscount
        publish()
    }

    fun removeDiscount() {
        discount = null
        publish()
    }

    fun showLoading(isLoading: Boolean) = postEvent(Event.Loading(isLoading))

    fun onBasketClosed() = postEvent(Event.BasketClosed)

    fun onBackToSelection() = postEvent(Event.BackToSelection)

    fun startPayment(paymentData: PaymentData) = postEvent(Event.StartPayment(paymentData))

    private fun publish() {
        val basket = getBasket()
        val rows = basket.map {
            BasketListItem.ProductItem(
                it.product.id,
                "${it.numberOfItems} × ${it.product.name}",
                currency.totalSumString(costCalculator.itemCost(currency, it))
            )
        }.toMutableList<BasketListItem>()
        val total = costCalculator.totalCost(currency, basket)
        // Multiplies before dividing, so with whole numbers 250 at 15 percent gives 3750 / 100 =
        // 37; with no discount the reduction is 0.
        val reduction = discount?.let { total * it.percentage / 100 } ?: 0
        discount?.let { rows += BasketListItem.DiscountItem(it.percentage, currency.totalSumString(-reduction)) }
        if (basket.isNotEmpty()) rows += BasketListItem.TotalItem(currency.totalSumString(total - reduction))
        // LiveData's value setter must run on the main thread, so every caller of publish must run
        // there too.
        items.value = rows
    }
}
