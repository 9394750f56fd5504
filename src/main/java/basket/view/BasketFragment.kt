/*
 * Bottom sheet listing the basket, backed by an activity-scoped BasketViewModel so it shares state
 * with the host activity. onViewCreated builds the adapter and wires its remove buttons to view
 * model calls. It then observes basketItems, and each emission refreshes the list, the icon and
 * the close button. The binding exists only between onCreateView and onDestroyView.
 */
package basket.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import app.attraction.viewmodel.BasketViewModel
import app.binding.ButtonImageListBinding
import app.ext.makeInvisible
import app.ext.observeInFragment
import app.ext.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class BasketFragment : BottomSheetDialogFragment() {
  private val viewModel: BasketViewModel by activityViewModel()
  private var _binding: ButtonImageListBinding? = null

  /**
   * Throws if read outside the onCreateView to onDestroyView span.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = ButtonImageListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the fragment does not hold on to the destroyed view hierarchy.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val adapter = BasketAdapter().apply {
      setRemoveListener(object : BasketRemoveListener {
        override fun onRemoveProduct(item: BasketListItem.ProductItem) {
          viewModel.removeProduct(item.productId)
        }

        override fun onRemoveDiscount(item: BasketListItem.DiscountItem) {
          // No item data is passed on; the view model removes the discount as a whole.
          viewModel.removeDiscount()
        }
      })
    }
    binding.listView.addItemDecoration(BasketDividerDecoration(binding.listView.context, DividerItemDecoration.VERTICAL))
    binding.listView.adapter = adapter
    binding.actionButton.setOnClickListener(this::onCloseClick)

    // Each list emitted by the view model goes through updateBasket.
    observeInFragment(viewModel.basketItems()) { items ->
      updateBasket(adapter, items)
    }
  }

  private fun onCloseClick(view: View) {
    dismiss() // Dismiss the basket dialog fragment.
    viewModel.onBasketClosed()
  }

  private fun updateBasket(adapter: BasketAdapter, items: List<BasketListItem>) {
    adapter.setItems(items)

    // A list of one row, such as just a total, or an empty list hides the icon and disables the
    // close button. Two or more rows show it and enable the button.
    if (items.size > 1) {
      binding.iconImage.show()
    } else {
      binding.iconImage.makeInvisible()
    }
    binding.actionButton.isEnabled = items.size > 1
  }
}
