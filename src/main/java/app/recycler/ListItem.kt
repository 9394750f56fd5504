/*
 * Combines the item and view-type contracts for RecyclerView rows. It adds getType and createView,
 * so each item can build its own view from a context and parent.
 */
package app.recycler

import items.ItemProvider
import items.ViewTypeProvider
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ListItem<VH : RecyclerView.ViewHolder> : ItemProvider<VH>,
    ViewTypeProvider<VH> {
    override fun getIdentifier(): Long
    override fun isSelectable(): Boolean
    override fun isExpandable(): Boolean
    fun getType(): Int
    override fun isEnabled(): Boolean

    fun createView(context: Context, parent: ViewGroup): View
}
