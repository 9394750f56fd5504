/*
 * An immutable order request built from basket lines, the buyer's e-mail and an optional discount
 * code, read through accessor methods. The alternative identifier and the purchase token are
 * always null here.
 */
package checkout

/** What the checkout form sends to create an order: the basket's products and the buyer. */
class CheckoutOrder(
    private val items: List<Item>,
    private val customerEmail: String,
    private val discountCode: String?,
    val reference: String? = null
) {
    class Item(private val productId: Int, private val quantity: Int) {
        fun productId(): Int = productId

        fun quantity(): Int = quantity
    }

    fun items(): List<Item> = items

    fun altIdentifier(): String? = null

    fun customerEmail(): String = customerEmail

    fun purchaseToken(): String? = null

    fun discountCode(): String? = discountCode
}
