/*
 * A vertical view that lists opening-hour periods through a TextRows adapter. It shows an
 * empty-state note when the list is empty.
 */
package no.syrorix.visitoslo.oslopass.android.feature.main.attraction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding.ListLayoutBinding
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.OpeningHours
import no.syrorix.visitoslo.oslopass.android.view.TextRows

/** The attraction's opening hours, one line per period; a note when there are none. */
class OpeningHoursView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: ListLayoutBinding
    /**
     * Each row fills the opening_hours_row string with the days, the opening and closing times,
     * and the period's start and end, in that argument order.
     */
    private val rows = TextRows<OpeningHours>({ hours ->
        context.getString(R.string.opening_hours_row, hours.days, hours.opening, hours.closing, hours.periodStart, hours.periodEnd)
    })

    init {
        orientation = VERTICAL
        binding = ListLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.listView.adapter = rows
    }

    fun setOpeningHourItems(items: List<OpeningHours>) {
        rows.items = items
        // The note shows only for an empty list. The adapter still receives the empty list, so old
        // rows are cleared.
        binding.emptyText.isVisible = items.isEmpty()
    }
}
