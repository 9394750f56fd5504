package app.content

import app.ext.findPrice
import no.syrorix.visitoslo.oslopass.android.domain.model.BasketItem
import no.syrorix.visitoslo.oslopass.android.domain.model.Currency

class BasketCostCalculator {

    /**
     * Calculates total cost of a [BasketItem] in [currency]
     */
    fun itemCost(currency: Currency, basketItem: BasketItem): Int {
        val itemCost = basketItem.product.findPrice(currency)
        // Unit cost times quantity, e.g. 250 × 3 = 750. Int arithmetic wraps silently on overflow.
        return itemCost.cost * basketItem.numberOfItems
    }

    /**
     * Calculates total cost of all [items] in [currency]
     */
    fun totalCost(currency: Currency, items: List<BasketItem>): Int {
        // An empty list gives 0.
        return items.sumOf {
            itemCost(currency, it)
        }
    }
}
