/*
 * Declares calls that request, update or reset a selection at a Long position, with optional
 * adjustment and Boolean results.
 */
package app.ui.selection

interface SelectionRegistrar {

    fun requestSelection(position: Long): Boolean
    fun requestAdjustedSelection(position: Long, adjustment: SelectionAdjustment): Boolean
    fun reset()
    fun updateSelection(position: Long): Boolean
    fun updateAdjustedSelection(position: Long, adjustment: SelectionAdjustment): Boolean
}
