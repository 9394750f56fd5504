/*
 * Remove callbacks fired by BasketAdapter's product and discount buttons.
 */
package basket.view

internal interface BasketRemoveListener {
  fun onRemoveProduct(item: BasketListItem.ProductItem)
  fun onRemoveDiscount(item: BasketListItem.DiscountItem)
}
