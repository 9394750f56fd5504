/*
 * A generic RecyclerView adapter that draws each item as a single text row.
 */
package no.syrorix.visitoslo.oslopass.android.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SimpleTextBinding

/** A list of one-line rows, each showing its item's text and, when given, telling a tap on it. */
internal class TextRows<T>(
    private val text: (T) -> String,
    private val onClick: ((T) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<T> = emptyList()
        set(value) {
            field = value
            // Setting items replaces the whole list and redraws every row, with no item-level
            // diffing.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(SimpleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = text(item)
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        onClick?.let { click -> holder.itemView.setOnClickListener { click(item) } }
    }

    override fun getItemCount() = items.size
}
