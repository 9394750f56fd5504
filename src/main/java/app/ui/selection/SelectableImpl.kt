/*
 * Implements Selectable for one id and reads its inputs through provider functions instead of
 * stored values.
 */
package app.ui.selection

import E0.G_2
import v0.p_2

internal class SelectableImpl(
    private val selectableId:Long,
    private val positionProvider: () -> p_2,
    private val layoutProvider: () -> G_2
):Selectable
{

    private var lastIndex = -1


}
