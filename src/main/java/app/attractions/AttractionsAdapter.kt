/*
 * Feeds a RecyclerView with one row per attraction, showing its first image, title and short text.
 * Assigning a new list to attractions goes through an observable delegate that redraws every row.
 * Each bind reads the click callback current at that moment, so a changed onAttractionClick
 * reaches only rows bound afterwards.
 */
package app.attractions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAttractionBinding
import com.bumptech.glide.Glide
import app.ext.loadImage
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction

class AttractionsAdapter(private val context: Context) :
    RecyclerView.Adapter<AttractionsAdapter.AttractionViewHolder>() {

    /**
     * Assigning here calls afterChange, which triggers a full refresh.
     */
    var attractions by AttractionsObserver(emptyList())

    /**
     * Defaults to a no-op, so taps do nothing until a caller replaces it.
     */
    var onAttractionClick: (Attraction) -> Unit = {}

    override fun getItemCount() = attractions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttractionViewHolder {
        val binding = ItemAttractionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttractionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttractionViewHolder, position: Int) {
        holder.bind(attractions[position], onAttractionClick)
    }

    // Refreshes the whole list whenever the attractions are replaced
    inner class AttractionsObserver(nothing: List<Attraction>) :
        ObservableProperty<List<Attraction>>(nothing) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<Attraction>,
            newValue: List<Attraction>
        ) {
            // Fires on every assignment, even with an equal list, and rebinds all rows without
            // diffing.
            notifyDataSetChanged()
        }
    }

    class AttractionViewHolder(private val binding: ItemAttractionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(attraction: Attraction, clickListener: (Attraction) -> Unit) {
            with(itemView) {
                // first() would throw on an empty list, so the image loads only when one exists;
                // otherwise the image a recycled row showed is cleared.
                if (attraction.images.isNotEmpty()) {
                    binding.ivAttractionImage.loadImage(attraction.images.first())
                } else {
                    Glide.with(this).clear(binding.ivAttractionImage)
                }
                binding.tvTitle.text = attraction.generalInfo.title
                binding.tvShortInfo.text = attraction.generalInfo.shortInfo

                // Replaces any listener left from a recycled row, so a tap reports the attraction
                // bound most recently.
                setOnClickListener { clickListener(attraction) }
            }
        }
    }
}
