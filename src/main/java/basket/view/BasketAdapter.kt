/*
 * Shows a basket as a list of three row kinds: products, a discount and a total. setItems swaps in
 * a new list and redraws all rows. getItemViewType maps each row's class to a number, which
 * onCreateViewHolder turns into the matching binding and holder. onBindViewHolder then casts the
 * holder back by the same class. Product and discount rows have a remove button that forwards to
 * the listener given through setRemoveListener; total rows have no button.
 */
package basket.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonTextBinding2
import app.binding.SimpleTextBinding
import no.syrorix.visitoslo.oslopass.android.R

internal class BasketAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  companion object {
    const val ITEM_LIMIT = 8
  }

  /**
   * Null until setRemoveListener is called; rows bound before then get null, and their remove
   * buttons do nothing.
   */
  private var removeListener: BasketRemoveListener? = null
  /**
   * Replaced as a whole by setItems rather than edited in place, so counts, view types and binding
   * all read the same list.
   */
  private var items: List<BasketListItem> = ArrayList()

  fun setRemoveListener(removeListener: BasketRemoveListener) {
    this.removeListener = removeListener
  }

  fun setItems(items: List<BasketListItem>) {
    this.items = items.toMutableList() // We copy all items into a new list.
    // Every visible row is rebound on each setItems call, because no change details are computed.
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * The codes 0, 1 and 2 must match the branches in onCreateViewHolder. For example, a
   * DiscountItem at position 3 returns 1, which inflates a ButtonTextBinding2 wrapped in a
   * DiscountViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is BasketListItem.ProductItem -> 0
      is BasketListItem.DiscountItem -> 1
      is BasketListItem.TotalItem -> 2
    }
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]

    // The casts hold because RecyclerView passes a holder created for this position's view type,
    // and that type came from the same item class in getItemViewType.
    when (item) {
      is BasketListItem.ProductItem -> (viewHolder as ProductViewHolder).bind(item, removeListener)
      is BasketListItem.DiscountItem -> (viewHolder as DiscountViewHolder).bind(item, removeListener)
      is BasketListItem.TotalItem -> (viewHolder as TotalViewHolder).bind(item)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> {
        // Product and discount rows share this layout binding; only the holder class decides how
        // it is filled.
        val binding = ButtonTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        ProductViewHolder(binding)
      }
      1 -> {
        val binding = ButtonTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        DiscountViewHolder(binding)
      }
      2 -> {
        val binding = SimpleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        TotalViewHolder(binding)
      }
      else -> error("Only three item types are supported.")
    }
  }

  internal inner class ProductViewHolder(
    private val binding: ButtonTextBinding2,
  ) : RecyclerView.ViewHolder(binding.root) {

    private fun notifyProductRemove(
      removeListener: BasketRemoveListener?,
      item: BasketListItem.ProductItem,
      view: View
    ) {
      removeListener?.onRemoveProduct(item)
    }

    /**
     * Each bind replaces the click listener, so a recycled row removes the item it shows now, not
     * one it showed earlier.
     */
    fun bind(item: BasketListItem.ProductItem, listener: BasketRemoveListener?) {
      binding.titleText.text = item.title
      binding.subtitleText.text = item.sum
      binding.actionButton.setOnClickListener { notifyProductRemove(listener, item, it) }
    }
  }

  internal inner class DiscountViewHolder(
    private val binding: ButtonTextBinding2,
  ) : RecyclerView.ViewHolder(binding.root) {

    private fun notifyDiscountRemove(
      removeListener: BasketRemoveListener?,
      item: BasketListItem.DiscountItem,
      view: View
    ) {
      removeListener?.onRemoveDiscount(item)
    }

    fun bind(item: BasketListItem.DiscountItem, listener: BasketRemoveListener?) {
      // The title is the localized discount label followed by the percentage; a percentage of 15
      // appends " 15%".
      binding.titleText.setText(R.string.basket_discount)
      binding.titleText.append(" ${item.percentage}%")
      binding.subtitleText.text = item.sum
      binding.actionButton.setOnClickListener { notifyDiscountRemove(listener, item, it) }
    }
  }

  internal inner class TotalViewHolder(
    private val binding: SimpleTextBinding,
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the sum is shown; total rows cannot be removed.
     */
    fun bind(item: BasketListItem.TotalItem) {
      binding.textView.text = item.sum
    }
  }
}
