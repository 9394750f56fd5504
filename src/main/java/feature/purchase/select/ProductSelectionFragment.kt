/*
 * Lets the user pick one of three pass cards and a number of people, sending every tap to an
 * activity-scoped SelectProductViewModel and redrawing the screen from what it emits.
 * onViewCreated wires the listeners and starts four observers. The product list tags the cards
 * with product ids. One-shot events switch panels, open the category dialog and enable the buy
 * button. Quantity state fills the people panel, and errors go to the base class. Views are
 * reached through a binding that exists only between onCreateView and onDestroyView.
 */
package feature.purchase.select

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ErrorFragment
import app.binding.PurchaseCardsBinding
import app.ext.getTitleRes
import androidx.core.view.isVisible
import app.ext.makeInvisible
import app.ext.observeEventInFragment
import app.ext.observeInFragment
import app.ext.show
import no.syrorix.visitoslo.oslopass.android.R
import app.attraction.viewmodel.SelectProductViewModel
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloCategory
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloProduct
import no.syrorix.visitoslo.oslopass.android.feature.purchase.card.PeopleSelectionView
import no.syrorix.visitoslo.oslopass.android.feature.purchase.card.ProductCardView
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The fragment is the click listener for the three product cards only; the buttons and
 * people-panel controls get their own lambdas.
 */
class ProductSelectionFragment : ErrorFragment(), View.OnClickListener {

    companion object

    private var _binding: PurchaseCardsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so every binding access must stay
     * within the view lifetime.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so its state outlives this fragment's view and is shared
     * with other users of the same type in that activity.
     */
    private val viewModel: SelectProductViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PurchaseCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPeopleSelection()
        disableSummaryClick()
        setupBuyButton()

        observeInFragment(viewModel.adultProducts, ::onProductsLoaded)
        observeEventInFragment(viewModel.events, ::onStateChanged)
        observeInFragment(viewModel.quantityState, ::onSectionDataChanged)
        observeInFragment(viewModel.errors, ::observeErrors)
    }

    /**
     * Card listeners are attached only once products arrive, so a tap can't reach onClick before
     * the card's tag holds the Int id it casts.
     */
    private fun onProductsLoaded(products: List<OsloProduct>) {
        setCardClickListeners()
        bindProducts(products)
    }

    private fun onStateChanged(state: SelectProductViewModel.UiEvent) {
        handleState(state)
    }

    private fun onSectionDataChanged(state: PeopleSectionData) {
        val peopleSelectionView = binding.peopleSelection
        bindSectionData(state, peopleSelectionView)
    }

    /**
     * A null category shows the generic title. Media, DigitalEvent and Unknown call error(), which
     * throws IllegalStateException, so quantityState must never carry those categories.
     */
    private fun bindSectionData(sectionData: PeopleSectionData, peopleSelectionView: PeopleSelectionView) = with(sectionData) {
        peopleSelectionView.setTotalSum(sumText)
        peopleSelectionView.setPeopleCount(count)
        peopleSelectionView.setProductTypeValue(
            getString(
                when (category) {
                    null -> R.string.product_type_title
                    OsloCategory.Adult -> R.string.product_type_adult
                    OsloCategory.Child -> R.string.product_type_child
                    OsloCategory.Senior -> R.string.product_type_senior
                    OsloCategory.Media -> error("Media category is not supported for purchase.")
                    OsloCategory.DigitalEvent -> error("DigitalEvent category is not supported for purchase.")
                    OsloCategory.Unknown -> error("Category 'Unknown' is not supported")
                },
            )
        )
        peopleSelectionView.setIncrementEnabled(addEnabled)
        peopleSelectionView.setDecrementEnabled(removeEnabled)
    }

    private fun setupPeopleSelection() {
        with(binding.peopleSelection) {
            // A literal placeholder shown until the first quantityState value replaces it through
            // bindSectionData.
            setProductTypeValue("Adult")
            setOnIncrementClickListener(::onPeopleAdd)
            setOnDecrementClickListener(::onPeopleRemove)
            setOnProductTypeClickListener(::onProductTypeClick)
        }
    }

    /**
     * The view argument is ignored; the count lives in the view model and comes back through
     * quantityState.
     */
    private fun onPeopleAdd(peopleSelectionView: PeopleSelectionView) {
        viewModel.incrementQuantity()
    }

    private fun onPeopleRemove(peopleSelectionView: PeopleSelectionView) {
        viewModel.decrementQuantity()
    }

    private fun onProductTypeClick(peopleSelectionView: PeopleSelectionView) {
        viewModel.showProductTypeSelection()
    }

    /**
     * Needs at least three products in 24h, 48h, 72h order: fewer throws
     * IndexOutOfBoundsException, and any extras are ignored.
     */
    private fun bindProducts(products: List<OsloProduct>) {
        val firstProduct = products[0]
        val secondProduct = products[1]
        val thirdProduct = products[2]

        with(binding.firstCard) {
            setProductType(ProductCardView.ProductType.Card24)
            tag = firstProduct.id
        }

        with(binding.secondCard) {
            setProductType(ProductCardView.ProductType.Card48)
            tag = secondProduct.id
        }

        with(binding.thirdCard) {
            setProductType(ProductCardView.ProductType.Card72)
            tag = thirdProduct.id
        }
    }

    private fun setCardClickListeners() {
        binding.firstCard.setOnClickListener(this)
        binding.secondCard.setOnClickListener(this)
        binding.thirdCard.setOnClickListener(this)
    }

    private fun setupBuyButton() {
        // The buy button starts disabled and is enabled only by an AddBasketButtonState event.
        binding.firstButton.isEnabled = false
        binding.firstButton.setOnClickListener(::onBuyClicked)
    }

    private fun disableSummaryClick() {
        binding.secondButton.isClickable = false
    }

    private fun onBuyClicked(view: View) {
        viewModel.addToBasket()
    }

    /**
     * Non-card views are ignored. Deselecting all three before selecting the tapped one leaves
     * exactly one card selected. The first tap also swaps the content layout for the people panel.
     */
    override fun onClick(cardView: View) {
        if (cardView is ProductCardView) {
            if (binding.peopleSelection.isVisible.not()) {
                binding.contentLayout.makeInvisible()
                binding.peopleSelection.show()
            }
            binding.firstCard.isSelected = false
            binding.secondCard.isSelected = false
            binding.thirdCard.isSelected = false
            cardView.isSelected = true
            viewModel.selectProduct(cardView.tag as Int)
        }
    }

    /**
     * Undoes the card-tap layout swap and sets all three cards to selected, so none is highlighted
     * over the others.
     */
    private fun updateCardVisibility() {
        if (binding.peopleSelection.isVisible) {
            binding.contentLayout.show()
            binding.peopleSelection.makeInvisible()
        }
        binding.firstCard.isSelected = true
        binding.secondCard.isSelected = true
        binding.thirdCard.isSelected = true
    }

    private fun setSumText(tagTextString: String) {
        // For example, with the tap_to_see string followed by a currency symbol "kr", the label
        // reads that string, a space, then "kr".
        binding.secondButton.text = getString(R.string.tap_to_see) + " " + tagTextString
    }

    private fun handleState(state: SelectProductViewModel.UiEvent) {
        when (state) {
            is SelectProductViewModel.UiEvent.CurrencyChanged -> setSumText(state.newCurrencySymbol)
            is SelectProductViewModel.UiEvent.ClearSelectedCards -> with(binding) {
                updateCardVisibility()
            }

            is SelectProductViewModel.UiEvent.ShowProductTypeSelection -> showProductTypeDialog(state.productTypes, state.selectedType)
            is SelectProductViewModel.UiEvent.AddBasketButtonState -> with(binding.firstButton) {
                isEnabled = state.isEnabled
            }
        }
    }

    private fun showProductTypeDialog(productTypes: List<OsloCategory>, selectedType: OsloCategory?) {
        // With no attached activity, the dialog is silently skipped.
        activity?.let { activity ->
            val types = productTypes.map { productType -> getString(productType.getTitleRes()) }
            // This holds the tapped row until OK is pressed. If OK is pressed without tapping,
            // even with a preselected row, it stays null and no category is sent.
            var resultProductType: OsloCategory? = null
            AlertDialog.Builder(activity)
                .setTitle(R.string.product_type_title)
                .setSingleChoiceItems(
                    types.toTypedArray(),
                    selectedType?.let { productTypes.indexOf(it) } ?: -1
                ) { dialog, index ->
                    resultProductType = productTypes[index]
                }
                .setPositiveButton(R.string.button_ok) { dialog, which ->
                    resultProductType?.let(viewModel::selectCategory)
                }
                .setNegativeButton(R.string.button_cancel) { dialog, which ->
                    // no op
                }
                .show()
        }
    }


    /**
     * The snapshot emitted by quantityState. The two flags drive the enabled state of the people
     * panel's plus and minus buttons.
     */
    data class PeopleSectionData(
        val category: OsloCategory?,
        val count: Int,
        val sumText: String,
        val removeEnabled: Boolean,
        val addEnabled: Boolean,
    )
}
