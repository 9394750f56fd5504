/*
 * A fragment shows the user's purchased passes in a swipeable pager with dot tabs, or an empty
 * state when there are none. HomeViewModel feeds it a pass list, loading and empty signals,
 * navigation events and errors, and its buttons send purchase, redeem and transfer clicks back to
 * that view model. Each time a pass is shown or swiped to, the title becomes a copyable ticket or
 * order number, and the transfer button appears only for a pass that is not active. Navigation to
 * purchase and redeem goes through the activity-scoped SideMenuViewModel.
 */
package app.passes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.attraction.viewmodel.HomeViewModel
import app.attraction.viewmodel.SideMenuViewModel
import app.base.ErrorFragment
import app.binding.ViewPagerTabsBinding
import app.ext.identity
import app.ext.observeEventInFragment
import app.ext.observeInFragment
import app.ext.setupPager
import com.google.android.material.tabs.TabLayoutMediator
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.domain.model.PassStatus
import no.syrorix.visitoslo.oslopass.android.domain.model.nullSafe
import no.syrorix.visitoslo.oslopass.android.feature.main.pass.PassesActivity
import no.syrorix.visitoslo.oslopass.android.feature.transfer.StartTransferCardActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PurchasedPassesFragment : ErrorFragment() {

    /**
     * The binding exists only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: ViewPagerTabsBinding? = null
    private val binding get() = _binding!!
    private lateinit var purchasedCardsAdapter: PassListAdapter
    /**
     * The current mediator is kept so that setupPasses can detach it before it attaches a new one
     * to the same tabs and pager.
     */
    private var tabMediator: TabLayoutMediator? = null
    private val mainViewModel: SideMenuViewModel by activityViewModel()
    private val passesViewModel: HomeViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewPagerTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, so passes bought or changed on another screen
        // appear when the user comes back.
        passesViewModel.refreshPasses()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupClickListeners creates purchasedCardsAdapter through setupCardsPager, so it must
        // run before the observers are registered; showPasses would otherwise reach the
        // uninitialised lateinit adapter.
        setupClickListeners()
        observeViewModels()
    }

    private fun observeViewModels() {
        observeEventInFragment(passesViewModel.events, ::handleNavigation)
        observeInFragment(passesViewModel.passes, ::showPasses)
        observeInFragment(passesViewModel.uiEvents, ::handleUiState)
        observeInFragment(passesViewModel.errors, ::observeErrors)
    }

    /**
     * Only the four navigation events below do anything here; every other UiEvent that reaches
     * this handler is ignored.
     */
    private fun handleNavigation(event: HomeViewModel.UiEvent) {
        when (event) {
            is HomeViewModel.UiEvent.GoToPassesScreen -> {
                PassesActivity.launch(requireActivity(), event.position)
            }
            is HomeViewModel.UiEvent.GoToTransferPassScreen -> {
                StartTransferCardActivity.start(requireActivity(), event.passId)
            }
            HomeViewModel.UiEvent.GoToPurchaseScreen -> {
                mainViewModel.onPurchaseClicked()
            }

            HomeViewModel.UiEvent.GoToRedeemScreen -> {
                mainViewModel.onRedeemVoucherClicked()
            }
            else -> {

            }
        }.identity()
    }

    /**
     * Only the loading and empty signals are handled; the empty signal and an empty pass list in
     * showPasses both end in showEmptyState.
     */
    private fun handleUiState(state: HomeViewModel.UiEvent) {
        when (state) {
            HomeViewModel.UiEvent.ShowLoading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            HomeViewModel.UiEvent.HideLoading -> {
                binding.progressBar.visibility = View.GONE
            }
            HomeViewModel.UiEvent.ShowEmptyPasses -> showEmptyState()
            else -> {

            }
        }.identity()
    }

    private fun showPasses(passes: List<Pass>) {
        if (passes.isEmpty()) {
            showEmptyState()
        } else {
            showPassesState()
            setupPasses(passes)
        }
    }

    private fun setupPasses(passes: List<Pass>) {
        purchasedCardsAdapter.submitPasses(passes)
        // A new mediator replaces the last one on every delivery. The dot tabs are disabled, so
        // they only show the position and cannot be tapped to change page.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, _ -> tab.view.isEnabled = false }.also { it.attach() }
        // The title and transfer button are set for the page already on screen, not only when the
        // page-change callback fires.
        showCurrentPass()
    }

    private fun showCurrentPass() {
        val position = binding.viewPager.currentItem
        val pass = purchasedCardsAdapter.getPass(position)
        // When the adapter has no pass at the current position, the title and buttons keep their
        // previous state.
        if (pass != null) {
            updateTransferButton(pass)
        }
    }

    /**
     * In the empty state the first button leads to the available passes rather than to buying
     * another one; the title and transfer button are left as they are.
     */
    private fun showEmptyState() {
        binding.footerText.isVisible = true
        binding.priceText.isVisible = true
        binding.firstButton.text = resources.getString(R.string.see_available_passes)
        binding.firstButton.isVisible = true
        binding.secondButton.isVisible = true
    }

    private fun showPassesState() {
        binding.footerText.isGone = true
        binding.priceText.isGone = true
        binding.subtitleText.isVisible = true
        binding.viewPager.isVisible = true
        binding.tabLayout.isVisible = true
        binding.firstButton.text = resources.getString(R.string.buy_another_pass)
        binding.firstButton.isVisible = true
        binding.secondButton.isVisible = true
    }

    private fun setupClickListeners() {
        // The first button requests a purchase, the second a redeem and the third a transfer;
        // updateTransferButton decides whether the third one is shown.
        setupCardsPager()
        with(binding) {
            firstButton.setOnClickListener {
                passesViewModel.onPurchaseClicked()
            }
            secondButton.setOnClickListener {
                passesViewModel.onRedeemClicked()
            }
            thirdButton.setOnClickListener {
                passesViewModel.onTransferClicked()
            }
        }
    }

    private fun setupCardsPager() {
        purchasedCardsAdapter = PassListAdapter { position ->
            passesViewModel.onPassClicked(position)
        }
        // On each page change the pass at that position becomes the selected pass and the title
        // and buttons follow it; nothing happens when the adapter returns null for the position.
        binding.viewPager.setupPager(purchasedCardsAdapter, offScreenPages = 3, 0.85f) { position ->
            purchasedCardsAdapter.getPass(position)?.let { pass ->
                passesViewModel.selectPass(pass)
                updateTransferButton(pass)
            }
        }
    }

    /**
     * The transfer button is shown only for NotActive; the other five listed statuses hide it, and
     * any other status leaves its visibility unchanged. For example, swiping from an Active pass
     * to a NotActive one shows the button, and swiping back hides it again.
     */
    private fun updateTransferButton(pass: Pass) {
        bindPassDetails(pass)
        with(binding) {
            when (pass.activationStatus.nullSafe()) {
                PassStatus.Active -> {
                    thirdButton.isGone = true
                }

                PassStatus.ActivationPending -> {
                    thirdButton.isGone = true
                }

                PassStatus.NotActive -> {
                    thirdButton.isVisible = true
                }

                PassStatus.Processing -> {
                    thirdButton.isGone = true
                }

                PassStatus.Transferred -> {
                    thirdButton.isGone = true
                }

                PassStatus.Expired -> {
                    thirdButton.isGone = true
                }

                else -> { /* Do nothing */
                }
            }
        }
    }

    private fun bindPassDetails(pass: Pass) {
        with(binding) {
            // The previous pass's copy gesture is cleared first, so a status that falls into else
            // leaves no stale gesture behind, since that branch installs none.
            titleText.setOnTouchListener(null)

            // A transferred pass keeps its title's space in the layout but hides the number.
            val textVisibility: Int = when {
                pass.transferred -> View.INVISIBLE
                else -> View.VISIBLE
            }

            when (pass.activationStatus.nullSafe()) {
                PassStatus.Active -> {
                    // An Active pass shows its ticket number when doclxTicketNumber is neither
                    // null nor empty, and otherwise shows osloPassId as text; for example, a null
                    // ticket number with osloPassId 42 shows and copies "42".
                    val orderNumber = if (!pass.doclxTicketNumber.isNullOrEmpty()) pass.doclxTicketNumber else "${pass.osloPassId}"
                    titleText.text = getString(R.string.ticket_number_mask, orderNumber)
                    titleText.visibility = textVisibility
                    titleText.copyOnGesture(orderNumber, getString(R.string.ticket_number_copied))
                }

                PassStatus.ActivationPending -> {
                    // Each non-active status shows the order number and makes it copyable, with
                    // the same text and toast message as the other order-number branches.
                    val id = "${pass.osloOrderId}"
                    titleText.text = getString(R.string.order_number_mask, id)
                    titleText.visibility = textVisibility
                    titleText.copyOnGesture(id, getString(R.string.order_number_copied))
                }

                PassStatus.NotActive -> {
                    val id = "${pass.osloOrderId}"
                    titleText.text = getString(R.string.order_number_mask, id)
                    titleText.visibility = textVisibility
                    titleText.copyOnGesture(id, getString(R.string.order_number_copied))
                }

                PassStatus.Processing -> {
                    val id = "${pass.osloOrderId}"
                    titleText.text = getString(R.string.order_number_mask, id)
                    titleText.visibility = textVisibility
                    titleText.copyOnGesture(id, getString(R.string.order_number_copied))
                }

                PassStatus.Transferred -> {
                    val id = "${pass.osloOrderId}"
                    titleText.text = getString(R.string.order_number_mask, id)
                    titleText.visibility = textVisibility
                    titleText.copyOnGesture(id, getString(R.string.order_number_copied))
                }

                PassStatus.Expired -> {
                    val id = "${pass.osloOrderId}"
                    titleText.text = getString(R.string.order_number_mask, id)
                    titleText.visibility = textVisibility
                    titleText.copyOnGesture(id, getString(R.string.order_number_copied))
                }

                else -> { /* Do nothing */
                }
            }
        }
    }

    companion object
}
