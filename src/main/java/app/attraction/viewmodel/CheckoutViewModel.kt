/*
 * Keeps the checkout form's fields and checks each one as it changes. A bad value posts an error
 * event, and every change then posts ConfirmEnabled or ConfirmDisabled. The basket view model must
 * be set first: discounts are applied to it, the order is built from its basket and discount, and
 * loading, payment start and back navigation go out through its events. Both network calls run on
 * the background dispatcher and handle their result back in the view model scope.
 */
package app.attraction.viewmodel

import androidx.lifecycle.viewModelScope
import app.content.OrderRepository
import basket.view.BasketListItem
import checkout.CheckoutOrder
import exception.DiscountException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.syrorix.visitoslo.oslopass.android.domain.model.Error

/**
 * The checkout form: the buyer's name, e-mail and phone, the terms, a discount code; confirming
 * creates the order and its payment and hands the payment to the purchase screen.
 */
class CheckoutViewModel(
    private val orderRepository: OrderRepository,
    private val backgroundDispatcher: CoroutineDispatcher
) : EventViewModel<CheckoutViewModel.Event>() {

    sealed class Event {
        data object PhoneError : Event()
        data object EmailError : Event()
        data object NameError : Event()
        data object ConfirmEnabled : Event()
        data object ConfirmDisabled : Event()
        data class OpenHelp(val url: String) : Event()
        data object InvalidCode : Event()
    }

    private val emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,8}".toRegex()
    /**
     * An optional plus, then 8 to 15 digits or spaces, so "+47 123 45 678" passes and "12345" is
     * too short.
     */
    private val phonePattern = "\\+?[0-9 ]{8,15}".toRegex()

    private lateinit var basketViewModel: BasketViewModel
    private var language = "en-GB"
    private var name = ""
    private var email = ""
    private var phone = ""
    private var termsAccepted = false
    private var discountCode = ""
    /**
     * False until the first basket list arrives, so confirm stays disabled until then.
     */
    private var hasItems = false

    fun setBasketViewModel(viewModel: BasketViewModel) {
        basketViewModel = viewModel
    }

    fun setLanguage(languageTag: String) {
        language = languageTag
    }

    fun onNameChanged(value: String) {
        name = value.trim()
        if (name.isEmpty()) postEvent(Event.NameError)
        updateConfirm()
    }

    fun onEmailChanged(value: String) {
        email = value.trim()
        if (!email.matches(emailPattern)) postEvent(Event.EmailError)
        updateConfirm()
    }

    fun onPhoneChanged(value: String) {
        phone = value.trim()
        if (!phone.matches(phonePattern)) postEvent(Event.PhoneError)
        updateConfirm()
    }

    fun onTermsChanged(accepted: Boolean) {
        termsAccepted = accepted
        updateConfirm()
    }

    fun onDiscountCodeChanged(code: String) {
        // The code is only stored here; applyDiscountCode sends it, and the confirm state ignores
        // it.
        discountCode = code.trim()
    }

    fun onBasketChanged(items: List<BasketListItem>) {
        // Discount and total rows do not count, only product rows.
        hasItems = items.any { it is BasketListItem.ProductItem }
        updateConfirm()
    }

    fun applyDiscountCode() {
        // The code is copied before launching, so edits made during the request do not change the
        // code that is sent.
        val code = discountCode
        viewModelScope.launch {
            // A DiscountException inside a GeneralError means the code was rejected and posts
            // InvalidCode; every other failure goes to handleFailure.
            withContext(backgroundDispatcher) { orderRepository.redeemDiscount(code) }.fold(
                { basketViewModel.applyDiscount(it) },
                { error ->
                    if (error is Error.GeneralError && error.exception is DiscountException) postEvent(Event.InvalidCode)
                    else handleFailure(error)
                }
            )
        }
    }

    fun confirm() {
        val order = CheckoutOrder(
            basketViewModel.basket().map { CheckoutOrder.Item(it.product.id, it.numberOfItems) },
            email,
            basketViewModel.discount?.code
        )
        // Loading stays on after success, when the payment start event follows, and is turned off
        // only on failure.
        basketViewModel.showLoading(true)
        viewModelScope.launch {
            withContext(backgroundDispatcher) { orderRepository.createOrderForPayment(order) }.fold(
                { basketViewModel.startPayment(it) },
                { basketViewModel.showLoading(false); handleFailure(it) }
            )
        }
    }

    fun back() = basketViewModel.onBackToSelection()

    private fun isFormValid() =
        name.isNotEmpty() && email.matches(emailPattern) && phone.matches(phonePattern) && termsAccepted && hasItems

    private fun updateConfirm() = postEvent(if (isFormValid()) Event.ConfirmEnabled else Event.ConfirmDisabled)
}
