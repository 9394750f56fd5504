package basket.view

/**
 * Receives remove taps from product and discount rows.
 */
internal interface BasketRemoveListener {
  fun onRemoveProduct(item: BasketItem2.ProductItem)
  fun onRemoveDiscount(item: BasketItem2.DiscountItem)
}
