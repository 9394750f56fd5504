/*
 * Compares two pass lists for DiffUtil. Rows are matched by their pass id, and a matched row
 * counts as changed only when the two passes are not equal.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass

/** Tells the pass lists which rows moved or changed: a row is a pass id, its content the whole pass. */
class PassDiffCallback(private val oldPasses: List<Pass>, private val newPasses: List<Pass>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldPasses.size

    override fun getNewListSize() = newPasses.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldPasses[oldItemPosition].osloPassId == newPasses[newItemPosition].osloPassId

    /**
     * This uses Pass's own equals, so any field it compares counts as a change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldPasses[oldItemPosition] == newPasses[newItemPosition]
}
