package app.ext

import basket.view.BasketItem

/**
 * True only for two or more items; empty and single-item lists give false.
 */
val List<BasketItem>.hasMultipleItems: Boolean
    get() = this.count() > 1
