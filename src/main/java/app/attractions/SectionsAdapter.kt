/*
 * Shows one row per category section, each with its translated title and its own nested
 * RecyclerView of attractions. A tap on any nested attraction goes to this adapter's
 * onAttractionClick. Replacing sections redraws every row, and each bind builds a fresh
 * AttractionsAdapter for that section.
 */
package app.attractions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSectionBinding
import app.ext.getCategoryLabel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction

class SectionsAdapter(private val context: Context) :
    RecyclerView.Adapter<SectionsAdapter.SectionViewHolder>() {

    /**
     * Setting this list runs afterChange, which calls notifyDataSetChanged.
     */
    var sections by SectionsObserver(emptyList())

    var onAttractionClick: (Attraction) -> Unit = {}

    override fun getItemCount() = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(sections[position], onAttractionClick)
    }

    // Refreshes the whole list whenever the sections are replaced
    inner class SectionsObserver(nothing: List<SectionsItem>) :
        ObservableProperty<List<SectionsItem>>(nothing) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<SectionsItem>,
            newValue: List<SectionsItem>
        ) {
            notifyDataSetChanged()
        }
    }

    class SectionViewHolder(private val binding: ItemSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(section: SectionsItem, listener: (Attraction) -> Unit) {
            with(itemView) {
                // Inside with(itemView), context is the row view's context, used to build the
                // label.
                binding.tvSectionTitle.text = section.category.getCategoryLabel(context)
                // A new inner adapter is created on every bind, including rebinds of recycled
                // rows.
                val attractionsAdapter = AttractionsAdapter(context)
                // Forwards inner taps to the listener passed in, which is the outer adapter's
                // callback at bind time.
                attractionsAdapter.onAttractionClick = { listener(it) }

                binding.rvAttractions.setHasFixedSize(true)
                binding.rvAttractions.adapter = attractionsAdapter
                // Assigned after the adapter is attached, so the setter's refresh redraws the
                // nested list.
                attractionsAdapter.attractions = section.items
            }
        }
    }
}
