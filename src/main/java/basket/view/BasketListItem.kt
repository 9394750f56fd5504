/*
 * Rows of the basket list: a product row, a discount row and a total row. Each has hand-written
 * equality and hashing over its fields, so rows with equal values compare and hash alike. Sums are
 * held as display strings, so equality compares their text, not their amounts; "100" and "100.00"
 * are different rows.
 */
package basket.view

/**
 * Being sealed keeps the adapter's when expressions exhaustive. A new subtype needs its own view
 * type and holder.
 */
sealed class BasketListItem {
  /**
   * A product row: the product id, its title and its sum as display text.
   */
  class ProductItem(
    val productId: Int,
    val title: String,
    val sum: String,
  ) : BasketListItem() {
    /**
     * Equality compares every field, so the same productId with a different sum counts as a
     * different item.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProductItem) return false

      if (productId != other.productId) return false
      if (title != other.title) return false
      if (sum != other.sum) return false

      return true
    }

    /**
     * Matches equals. For example, productId 2 gives 31 * (31 * 2 + title hash) + sum hash.
     */
    override fun hashCode(): Int {
      var result = productId
      result = 31 * result + title.hashCode()
      result = 31 * result + sum.hashCode()
      return result
    }

    override fun toString(): String {
      return "ProductItem(productId=$productId, title=$title, sum=$sum)"
    }
  }

  /**
   * A discount row: the percentage and its sum as text. Two rows are equal only when both fields
   * match.
   */
  class DiscountItem(
    val percentage: Int,
    val sum: String,
  ) : BasketListItem() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DiscountItem) return false

      if (percentage != other.percentage) return false
      if (sum != other.sum) return false

      return true
    }

    /**
     * For example, percentage 10 gives 310 plus the sum's hash.
     */
    override fun hashCode(): Int {
      var result = percentage
      result = 31 * result + sum.hashCode()
      return result
    }

    override fun toString(): String {
      return "DiscountItem(percentage=$percentage, sum=$sum)"
    }
  }

  /**
   * The basket's total as text. PurchaseActivity reads the first of these to fill the basket
   * header's summary.
   */
  class TotalItem(
    val sum: String,
  ) : BasketListItem() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TotalItem) return false

      if (sum != other.sum) return false

      return true
    }

    override fun hashCode(): Int {
      // Only sum takes part in equality, so its hash alone keeps equal items hashing alike.
      return sum.hashCode()
    }

    override fun toString(): String {
      return "TotalItem(sum=$sum)"
    }
  }
}
