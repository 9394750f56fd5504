/*
 * Keeps a purchase selection of duration, category and quantity, and exposes it as a
 * PeopleSectionData plus one-off UI events. initialize loads the products on the background
 * dispatcher, and applyProducts stores them and picks the currency. Each user action changes one
 * field and rebuilds the state from all of them. basketViewModel is lateinit, so it must be
 * assigned before a load succeeds or addToBasket runs. addToBasket passes a BasketItem to the
 * basket view model and clears the selection.
 */
package app.attraction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import params.NoParams
import app.usecase.ProductsLoader
import feature.purchase.select.ProductSelectionFragment.PeopleSectionData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.syrorix.visitoslo.oslopass.android.domain.model.BasketItem
import no.syrorix.visitoslo.oslopass.android.domain.model.Currency
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloCategory
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloPrice
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloProduct

class SelectProductViewModel(
    private val getAllProducts: ProductsLoader,
    private val backgroundDispatcher: CoroutineDispatcher
) : EventViewModel<SelectProductViewModel.UiEvent>() {
    /**
     * Stays between 0 and 99 through the button flags from createState: remove is disabled at 0
     * and add is disabled at 99.
     */
    private var quantity = 0
    private var selectedDurationHours: Int? = null
    private var selectedCategory: OsloCategory? = null
    /**
     * Assigned only in applyProducts, so any label built before products load would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentCurrency: Currency

    private val currencies = Currency.entries
    lateinit var basketViewModel: BasketViewModel
    private var products = listOf<OsloProduct>()

    private val _quantityState = MutableLiveData<PeopleSectionData>()
    val quantityState get() = _quantityState

    private val _adultProducts = MutableLiveData<List<OsloProduct>>()
    val adultProducts get() = _adultProducts

    /**
     * Without a category, the state gets cost 0 and an empty sum text, so currentCost is not
     * called for a selection that cannot match a product.
     */
    private fun updateState() {
        if (selectedCategory != null) {
            _quantityState.value = createState(quantity, currentCost())
        } else {
            _quantityState.value = createState(quantity, 0, false)
        }
    }

    private fun formatQuantityLabel(quantity: Int, cost:Int, currencySymbol: String): String {
        return "${quantity * cost} $currencySymbol"
    }

    /**
     * For example, quantity 3 at cost 250 gives the text "750" followed by the symbol; quantity 0
     * gives "250" with the symbol, but removeEnabled is false.
     */
    private fun createState(quantity: Int, cost: Int, shouldShowQuantity: Boolean = true): PeopleSectionData {
        val quantityLabel = when {
            shouldShowQuantity -> when {
                // With nothing chosen yet, show the price of a single item
                quantity == 0 -> formatQuantityLabel(1, cost, currentCurrency.currencySymbol)
                else -> formatQuantityLabel(quantity, cost, currentCurrency.currencySymbol)
            }
            else -> ""
        }
        return PeopleSectionData(
            category = selectedCategory,
            count = quantity,
            sumText = quantityLabel,
            removeEnabled = quantity != 0,
            addEnabled = quantity != 99 && selectedCategory != null
        )
    }
    
    /**
     * Falls back to the first listed price when no price has the currency's id; an empty list
     * makes prices[0] throw.
     */
    private fun priceFor(prices: List<OsloPrice>, currency: Currency?): Int {
        var cost = prices[0].cost
        if (currency != null) {
            prices.find { it.currency == currency.id }?.cost?.let {
                cost = it
            }
        }

        return cost
    }

    private fun currentCost(): Int {
        val product = findSelectedProduct()
        return priceFor(product.prices, currentCurrency)
    }

    /**
     * Requires a product whose duration and category both match the selection, because first
     * throws NoSuchElementException when none does.
     */
    private fun findSelectedProduct(): OsloProduct {
        val productsForDuration = products.filter { it.durationHours == selectedDurationHours }
        return productsForDuration.first { it.category == selectedCategory }
    }

    private fun updateAddButton() {
        val conditions = (quantity != 0 && selectedCategory != null)
        postEvent(UiEvent.AddBasketButtonState(isEnabled = conditions))
    }

    /**
     * The currency defaults to the first Currency entry, and both the UI event and the basket are
     * told about it.
     */
    private fun applyProducts(products: List<OsloProduct>) {
        this@SelectProductViewModel.products = products
        currentCurrency = currencies.first()

        // Sorts by duration and then keeps only Adult products, so the list is in ascending
        // duration order.
        _adultProducts.value = this.products.sortedWith(ProductDurationComparator())
            .filter { it.category == OsloCategory.Adult }

        postEvent(UiEvent.CurrencyChanged(newCurrencySymbol = currentCurrency.currencySymbol))
        basketViewModel.updateCurrency(currentCurrency)
    }

    /**
     * An id that matches no product sets the duration to null.
     */
    fun selectProduct(productId: Int) {
        val selectedProduct = products.firstOrNull { it.id == productId }
        selectedDurationHours = selectedProduct?.durationHours
        updateState()
    }

    fun selectCategory(selectedType: OsloCategory) {
        selectedCategory = selectedType
        updateState()
    }

    fun decrementQuantity() {
        quantity--
        _quantityState.value = createState(quantity, currentCost())
        updateAddButton()
    }

    fun incrementQuantity() {
        quantity++
        _quantityState.value = createState(quantity, currentCost())
        updateAddButton()
    }

    /**
     * Only the load runs on backgroundDispatcher; the result is handled back in viewModelScope,
     * whose main dispatcher allows LiveData.value to be set.
     */
    fun initialize() {
        viewModelScope.launch {
            val products = withContext(backgroundDispatcher) {
                getAllProducts.loadProducts(params = NoParams)
            }

            products.fold(
                onSuccess = {
                    applyProducts(it)
                },
                onFailure = ::handleFailure
            )
        }
    }
    
    /**
     * Does nothing unless both a category and a non-zero quantity are chosen.
     */
    fun addToBasket() {
        if (selectedCategory != null && quantity != 0) {
            val basketItems = arrayListOf<BasketItem>()
            // The product is looked up here because the reset below clears selectedCategory, which
            // findSelectedProduct reads.
            selectedCategory?.let {
                val selectedProduct = findSelectedProduct()
                basketItems.add(BasketItem(product = selectedProduct, numberOfItems = quantity))
            }
            // The selection is reset and the UI cleared before the items are handed to the basket.
            quantity = 0
            selectedCategory = null
            updateState()
            postEvent(UiEvent.ClearSelectedCards)
            postEvent(UiEvent.AddBasketButtonState(isEnabled = false))

            if (basketItems.isNotEmpty()) {
                basketViewModel.addItems(basketItems)
            }
        }
    }

    /**
     * Always offers these three categories and marks the current choice, which may be null.
     */
    fun showProductTypeSelection() {
        postEvent(
            UiEvent.ShowProductTypeSelection(
                productTypes = listOf(
                    OsloCategory.Adult,
                    OsloCategory.Child,
                    OsloCategory.Senior
                ),
                selectedType = selectedCategory
            )
        )
    }

    sealed class UiEvent {
        data class ShowProductTypeSelection(
            val productTypes: List<OsloCategory>,
            val selectedType: OsloCategory?
        ) : UiEvent()

        data class AddBasketButtonState(val isEnabled: Boolean) : UiEvent()

        data class CurrencyChanged(val newCurrencySymbol: String) : UiEvent()

        data object ClearSelectedCards : UiEvent()
    }

    companion object

    /**
     * Orders products by durationHours, ascending.
     */
    private class ProductDurationComparator : Comparator<OsloProduct> {
        override fun compare(o1: OsloProduct, o2: OsloProduct): Int {
            return compareValues(o1.durationHours, o2.durationHours)
        }
    }
}
