/*
 * Runs a checkout form: text fields, a terms checkbox and buttons report to CheckoutViewModel,
 * whose events come back as field errors, confirm-button state, a help screen or a hint. Both view
 * models come from the activity's scope. onViewCreated links the basket view model into the
 * checkout one, then subscribes to both. Each basket-item emission is forwarded to the checkout
 * view model and rebuilds the list, while basket loading events swap the progress bar and the
 * confirm button. The binding exists only between onCreateView and onDestroyView, and any handler
 * that reads it outside that window throws.
 */
package app.payment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.attraction.viewmodel.BasketViewModel
import app.attraction.viewmodel.CheckoutViewModel
import app.base.ErrorFragment
import app.binding.SettingsFormBinding
import androidx.recyclerview.widget.DividerItemDecoration
import app.content.normalizeLanguage
import app.ext.hideKeyboard
import app.ext.makeInvisible
import app.ext.observeEventInFragment
import app.ext.observeInFragment
import app.ext.show
import basket.view.BasketAdapter
import basket.view.BasketDividerDecoration
import basket.view.BasketListItem
import basket.view.BasketRemoveListener
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.feature.help.HelpContentActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

class CheckoutFragment : ErrorFragment() {
    private var _binding: SettingsFormBinding? = null
    /**
     * Non-null accessor over _binding; reading it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Activity-scoped, so this instance outlives the fragment's view and is shared with anything
     * else in the same activity that asks for it.
     */
    private val viewModel: CheckoutViewModel by activityViewModel<CheckoutViewModel>()
    private val activityViewModel: BasketViewModel by activityViewModel<BasketViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Done before any observer or listener is attached, so every callback registered below
        // runs after the link is in place.
        viewModel.setBasketViewModel(activityViewModel)

        observeEventInFragment(viewModel.events, ::onStateEvent)
        observeInFragment(viewModel.errors, ::observeErrors)
        observeInFragment(activityViewModel.basketItems(), ::onItemsChanged)
        observeEventInFragment(activityViewModel.events, ::onConfirmEvent)

        bindListeners()

        // The device locale's language tag goes through normalizeLanguage before the view model
        // sees it.
        val language = normalizeLanguage(Locale.getDefault().toLanguageTag())
        viewModel.setLanguage(language)
    }

    /**
     * Only Loading is acted on and other basket events are ignored. While loading, the confirm
     * button is made invisible rather than disabled, and the progress bar takes its place.
     */
    private fun renderConfirmState(event: BasketViewModel.Event) {
        when (event) {
            is BasketViewModel.Event.Loading -> {
                if (event.isLoading) {
                    binding.progressBar.show()
                    binding.secondaryButton.makeInvisible()
                } else {
                    binding.progressBar.makeInvisible()
                    binding.secondaryButton.show()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Each validation error sets the field's message, turns the error display on and scrolls the
     * form to its top. The matching text watcher turns the error off again on the next edit.
     */
    private fun renderState(event: CheckoutViewModel.Event) {
        when (event) {
            is CheckoutViewModel.Event.PhoneError -> {
                binding.phoneLayout.error = getString(R.string.invalid_phone)
                binding.phoneLayout.isErrorEnabled = true
                scrollToTop()
            }
            is CheckoutViewModel.Event.EmailError -> {
                binding.emailLayout.error = getString(R.string.invalid_email)
                binding.emailLayout.isErrorEnabled = true
                scrollToTop()
            }
            is CheckoutViewModel.Event.NameError -> {
                binding.nameLayout.error = getString(R.string.invalid_name)
                binding.nameLayout.isErrorEnabled = true
                scrollToTop()
            }
            is CheckoutViewModel.Event.ConfirmEnabled -> {
                // Confirm starts disabled in bindListeners, and only these two events change it
                // afterwards.
                binding.secondaryButton.isEnabled = true
            }
            is CheckoutViewModel.Event.ConfirmDisabled -> {
                binding.secondaryButton.isEnabled = false
            }
            is CheckoutViewModel.Event.OpenHelp -> {
                HelpContentActivity.start(requireActivity(), event.url)
            }
            is CheckoutViewModel.Event.InvalidCode -> {
                // The hint stays visible until the discount field's text next changes, since
                // afterTextChanged hides it in both branches.
                binding.hintView.show()
            }
        }
    }

    private fun bindListeners() {
        // Disabled until the view model emits ConfirmEnabled.
        binding.secondaryButton.isEnabled = false
        binding.secondaryButton.setOnClickListener(::onConfirmClick)
        binding.primaryButton.setOnClickListener(::onBackClick)
        binding.termsCheckBox.setOnCheckedChangeListener(::onTermsChanged)

        binding.phoneField.addTextChangedListener(object : SimpleTextWatcher() {
            // Clears the error before the edit is applied, so a stale message disappears on the
            // first keystroke, before the new text reaches the view model.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                binding.phoneLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable) {
                viewModel.onPhoneChanged(s.toString())
            }
        })

        binding.emailField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                binding.emailLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable) {
                viewModel.onEmailChanged(s.toString())
            }
        })

        binding.nameField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                binding.nameLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable) {
                viewModel.onNameChanged(s.toString())
            }
        })

        // notesField serves as the discount-code input. Empty text only disables the apply button
        // and is not forwarded, so the view model keeps the last non-empty value: typing "AB" and
        // then deleting both characters leaves it holding "A".
        binding.notesField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    binding.tertiaryButton.isEnabled = true
                    binding.hintView.makeInvisible()
                    viewModel.onDiscountCodeChanged(s.toString())

                } else {
                    binding.tertiaryButton.isEnabled = false
                    binding.hintView.makeInvisible()
                }
            }
        })
        // Despite its name, onHelpClick applies the entered discount code.
        binding.tertiaryButton.setOnClickListener(::onHelpClick)
    }


    private fun onConfirmClick(view: View) {
        // The keyboard is dismissed before confirming so it does not cover the progress bar or any
        // error shown next.
        requireActivity().hideKeyboard()
        viewModel.confirm()
    }

    private fun onBackClick(view: View) {
        viewModel.back()
    }


    private fun onTermsChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.onTermsChanged(isChecked)
    }

    private fun onHelpClick(view: View) {
        requireActivity().hideKeyboard()
        viewModel.applyDiscountCode()
    }

    private fun onStateEvent(event: CheckoutViewModel.Event) {
        renderState(event)
    }

    /**
     * Runs on every emission of the basket items: the checkout view model is updated first, then
     * the list is rebuilt.
     */
    private fun onItemsChanged(items: List<BasketListItem>) {
        viewModel.onBasketChanged(items)
        setupItemList(items)
    }

    private fun onConfirmEvent(event: BasketViewModel.Event) {
        renderConfirmState(event)
    }

    /**
     * Builds a fresh adapter on each call and wires its remove callbacks to the basket view model:
     * products are removed by id, and any discount item removes the discount.
     */
    private fun setupItemList(items: List<BasketListItem>) {
        val adapter = BasketAdapter()
        adapter.setItems(items)
        adapter.setRemoveListener(object : BasketRemoveListener {
            override fun onRemoveProduct(product: BasketListItem.ProductItem) {
                activityViewModel.removeProduct(product.productId)
            }

            override fun onRemoveDiscount(discount: BasketListItem.DiscountItem) {
                activityViewModel.removeDiscount()
            }
        })

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(BasketDividerDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL))
        binding.recyclerView.setHasFixedSize(true)
        // With nested scrolling off, the list moves together with the surrounding scrollView
        // instead of scrolling on its own.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    private fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * Supplies an empty onTextChanged, so each anonymous watcher only has to implement
     * beforeTextChanged and afterTextChanged.
     */
    abstract class SimpleTextWatcher : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
