/*
 * Shows attractions as category sections in a list with a progress bar. After the view is created,
 * the adapter is set up first and then the observers. The activity-scoped model's attraction list
 * is passed to this fragment's own model through loadAttractions. The groups that come back are
 * sorted and handed to the adapter, and errors go to the inherited observeErrors.
 */
package no.syrorix.visitoslo.oslopass.android.feature.main.attraction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.attractions.SectionsItem
import app.attractions.SectionsAdapter
import app.base.ErrorFragment
import app.binding.ProgressListBinding
import app.ext.getCategoryLabel
import app.ext.makeInvisible
import app.ext.observeEventInFragment
import app.ext.observeInFragment

import app.attraction.viewmodel.AttractionsViewModel
import app.attraction.viewmodel.CategoryListViewModel
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttractionFragment : ErrorFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: ProgressListBinding? = null
    private val binding: ProgressListBinding
        get() {
            return _binding!!
        }

    private val attractionViewModel: CategoryListViewModel by viewModel()
    private val mainViewModel: AttractionsViewModel by activityViewModel()
    private var adapter: SectionsAdapter? = null

    private fun showAttractions(attractions: List<SectionsItem>) {
        // An empty list keeps the progress bar visible and leaves the adapter's earlier sections
        // in place.
        if (attractions.isNotEmpty()) {
            // Orders sections by String.compareTo on each category's label, so a section labelled
            // "Museums" comes before "Parks", whatever the enum order.
            val sorted = attractions.sortedWith { o1, o2 ->
                o1.category.getCategoryLabel(requireContext())
                    .compareTo(o2.category.getCategoryLabel(requireContext()))
            }
            adapter?.sections = sorted
            binding.progressBar.makeInvisible()
        }
    }

    private fun setupAdapter() {
        adapter = SectionsAdapter(requireContext())
        adapter?.onAttractionClick = { openAttractionDetails(it) }
        binding.recyclerView.adapter = adapter
        // Caches as many item views as there are categories.
        binding.recyclerView.setItemViewCacheSize(AttractionCategory.entries.size)
    }

    private fun openAttractionDetails(attraction: Attraction) {
        AttractionDetailsActivity.start(
            requireActivity(),
            attraction.id,
            attraction.category
        )
    }

    private fun observeViewModels() {
        observeEventInFragment(attractionViewModel.groups) { showAttractions(it) }
        observeInFragment(attractionViewModel.errors, ::observeErrors)
        observeInFragment(mainViewModel.getAttractions()) {
            // The !! throws if the activity model emits a null list.
            attractionViewModel.loadAttractions(it!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProgressListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment keeps no view after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observing, because showAttractions sets sections through a
        // safe call and would silently drop results.
        setupAdapter()
        observeViewModels()
    }
}
