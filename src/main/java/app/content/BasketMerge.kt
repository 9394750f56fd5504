package app.content

import no.syrorix.visitoslo.oslopass.android.domain.model.BasketItem

// Adds the new items to the original ones; items of the same product are combined into one with the summed count.
internal fun mergeBaskets(
        originalItems: List<BasketItem>,
        newItems: List<BasketItem>
): List<BasketItem> {
    val list = originalItems.toMutableList()

    for (item in newItems) {
        val item2 = list.firstOrNull { it.product.id == item.product.id }
        if (item2 != null) {
            val combinedNumber = item2.numberOfItems + item.numberOfItems
            val index = list.indexOf(item2)
            list.removeAt(index)
            // The newer item's fields win and the merged entry keeps the original's position. For
            // example, counts 2 and 3 become one entry with 5.
            list.add(index, item.copy(numberOfItems = combinedNumber))
        } else list.add(item)
    }

    return list
}
