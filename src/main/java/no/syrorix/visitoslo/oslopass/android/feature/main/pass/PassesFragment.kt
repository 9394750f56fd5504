/*
 * Shows the user's passes as horizontally paged cards with a peek-and-scale effect. On view
 * creation it subscribes to the view model's events, pass list and errors, then asks for a
 * refresh. The first list builds and configures the pager once, guarded by pagerInitialized, and
 * later lists only resubmit items. Events switch to a progress state or open the purchase,
 * transfer or home screens, and card clicks open a details screen chosen by category. The binding
 * lives only between onCreateView and onDestroyView, where visible view holders are unbound first.
 */
package no.syrorix.visitoslo.oslopass.android.feature.main.pass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.CompositePageTransformer
import app.base.ErrorFragment
import app.binding.PagerProgressBinding
import app.ext.makeInvisible
import app.ext.negate
import app.ext.observeEventInFragment
import app.ext.observeInFragment
import app.ext.show
import navigation.Destination
import app.pager.PeekPageTransformer
import app.pager.ScalePageTransformer
import app.util.getRecyclerView
import no.syrorix.visitoslo.oslopass.android.R
import app.attraction.viewmodel.PassesViewModel
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.feature.main.MainActivity
import no.syrorix.visitoslo.oslopass.android.feature.pass.AdmissionPassDetailsActivity
import no.syrorix.visitoslo.oslopass.android.feature.pass.TransportPassDetailsActivity
import no.syrorix.visitoslo.oslopass.android.feature.purchase.PurchaseActivity
import no.syrorix.visitoslo.oslopass.android.feature.transfer.StartTransferCardActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PassesFragment : ErrorFragment() {
    private val viewModel: PassesViewModel by viewModel()
    private var binding: PagerProgressBinding? = null

    private lateinit var passesAdapter: PassAdapter

    // View is initialized
    private var pagerInitialized = false

    /**
     * Throws if read outside the view's lifetime, when binding is null.
     */
    private val requireBinding get() = binding!!

    /**
     * Falls back to 0 when there are no arguments or the key is missing.
     */
    private val passPosition: Int
        get() = arguments?.getInt(PassesActivity.PASS_POSITION, 0) ?: 0

    private fun handleEvent(event: PassesViewModel.UiEvent) {
        when (event) {
            is PassesViewModel.UiEvent.GoToBuyPass -> {
                PurchaseActivity.start(requireContext())
            }
            is PassesViewModel.UiEvent.GoToTransferPassScreen -> StartTransferCardActivity.start(
                requireActivity(), event.passId
            )
            is PassesViewModel.UiEvent.GoToHomeScreen -> {
                // finish only schedules the close, so requireActivity still returns this activity
                // when the home screen is started on the next line.
                requireActivity().finish()
                MainActivity.startScreen(requireActivity(), Destination.Home)
            }
            is PassesViewModel.UiEvent.ShowPassesLoading -> showProgress()
        }
    }

    private fun showPasses(passes: List<Pass>) {
        if (pagerInitialized.negate()) {
            requireBinding.apply {
                progressBar.makeInvisible()
                viewPager.show()

                // Clicks hand back the pass id and category, which openPassDetails routes.
                passesAdapter = PassAdapter(
                    viewModel = viewModel,
                    onItemClicked = { passId, category -> openPassDetails(passId, category) }
                )

                passesAdapter.submitItems(passes)

                // The adapter is attached before the initial position is set, since the pager
                // cannot move to an item before it has an adapter.
                viewPager.adapter = passesAdapter
                // Turning off clipping lets neighbour cards draw outside the pager bounds so they
                // peek in at the edges.
                viewPager.clipChildren = false
                viewPager.clipToPadding = false
                // Keeps up to three pages on each side laid out, so the peeking neighbours are
                // already built.
                viewPager.offscreenPageLimit = 3

                // Do not animate scroll, just change the position
                viewPager.setCurrentItem(passPosition, false)

                val pageMargin = resources.getDimensionPixelOffset(R.dimen.card_view_margin)
                val peekOffset = resources.getDimensionPixelOffset(R.dimen.card_view_peek_offset)

                // Set the transformers
                viewPager.setPageTransformer(CompositePageTransformer().apply {
                    // Transformers run in the order added: the peek offset first, then scaling.
                    addTransformer(PeekPageTransformer(peekOffset, pageMargin))
                    addTransformer(ScalePageTransformer())
                })

                // Processing has finished
                pagerInitialized = true
            }
        } else {
            requireBinding.apply {
                // Later emissions also hide the progress state that ShowPassesLoading may have
                // shown.
                progressBar.makeInvisible()
                viewPager.show()
            }
            passesAdapter.submitItems(passes)
        }
    }

    private fun openPassDetails(passId: Int, category: Int) {
        // Category 0 opens transport details and 1 opens admission details; any other value is
        // ignored.
        when (category) {
            0 -> TransportPassDetailsActivity.start(requireActivity(), passId)
            1 -> AdmissionPassDetailsActivity.start(requireActivity(), passId)
            else -> Unit
        }
    }

    private fun showProgress() {
        requireBinding.apply {
            progressBar.show()
            viewPager.makeInvisible()
        }
    }

    private fun observeViewModel() {
        // There are three streams: one-off UI events, the pass list, and errors, which are handed
        // to observeErrors.
        observeEventInFragment(viewModel.events) { handleEvent(it) }
        observeInFragment(viewModel.getPasses()) { showPasses(it) }
        observeInFragment(viewModel.errors, ::observeErrors)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = PagerProgressBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unbind all ViewHolders before disposing of binding
        requireBinding.viewPager.apply {
            getRecyclerView(this)?.run {
                // findViewHolderForAdapterPosition returns null for positions not currently laid
                // out, and the safe cast skips other holder types, so only live PassViewHolders
                // are unbound.
                repeat(adapter?.itemCount ?: 0) {
                    (findViewHolderForAdapterPosition(it) as? PassAdapter.PassViewHolder)
                        ?.unbind()
                }
            }
        }

        // Dropping the reference lets the old view tree be collected while the fragment itself
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the refresh so its results reach showPasses.
        observeViewModel()

        // At this stage, just refresh passes
        viewModel.refreshPasses()
    }

    companion object Factory {
        fun newInstance(position: Int) = PassesFragment().apply {
            arguments = bundleOf(
                PassesActivity.PASS_POSITION to position
            )
        }
    }
}
