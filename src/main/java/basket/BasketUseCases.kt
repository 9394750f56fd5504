/*
 * Two thin use cases over OrderRepository: one adds items and returns the resulting basket, and
 * the other reads the basket. Neither keeps any state of its own.
 */
package basket

import app.content.OrderRepository
import no.syrorix.visitoslo.oslopass.android.domain.model.BasketItem

/** Adds items to the basket (a negative count takes them off) and gives the basket after it. */
class AddToBasketUseCase(private val orderRepository: OrderRepository) {
    operator fun invoke(items: List<BasketItem>): List<BasketItem> = orderRepository.addToBasket(items)
}

/** The items in the basket. */
class GetBasketUseCase(private val orderRepository: OrderRepository) {
    operator fun invoke(): List<BasketItem> = orderRepository.getBasket()
}
