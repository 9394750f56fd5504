/*
 * Holds a selection's start and end points and whether the handles crossed, compared field by
 * field; all three stay fixed at null, null and false.
 */
package app.ui.selection

class Selection {
    val start: SelectionPoint? = null
    val end:SelectionPoint? = null
    val handlesCrossed:Boolean = false

    override operator fun equals(other:Any?):Boolean{
        if(this === other) return true
        if(other !is Selection) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (handlesCrossed != other.handlesCrossed) return false

        return true
    }


    override fun hashCode():Int{
        // Hashes start alone, which stays consistent with equals; a null start hashes to 0.
        var result = start.hashCode()

        return result
    }

    override fun toString(): String {
        return "Selection(start=$start, end=$end, handlesCrossed=$handlesCrossed)"
    }

    class SelectionPoint
}
