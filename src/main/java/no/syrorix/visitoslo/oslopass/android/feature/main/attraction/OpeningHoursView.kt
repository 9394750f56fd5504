package no.syrorix.visitoslo.oslopass.android.feature.main.attraction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListLayoutBinding
import app.binding.SimpleTextBinding
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.OpeningHours

/** The attraction's opening hours, one line per period; a note when there are none. */
class OpeningHoursView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: ListLayoutBinding
    private val rows = Rows()

    init {
        orientation = VERTICAL
        binding = ListLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.listView.adapter = rows
    }

    fun setOpeningHourItems(items: List<OpeningHours>) {
        rows.items = items
        binding.emptyText.isVisible = items.isEmpty()
    }

    private class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<OpeningHours> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(SimpleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val hours = items[position]
            (holder.itemView as android.widget.TextView).text = holder.itemView.context.getString(
                R.string.opening_hours_row, hours.days, hours.opening, hours.closing, hours.periodStart, hours.periodEnd
            )
        }

        override fun getItemCount() = items.size
    }
}
