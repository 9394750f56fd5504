package app.ext

import basket.view.BasketItem2

/**
 * True only for two or more items; empty and single-item lists give false.
 */
val List<BasketItem2>.hasMultipleItems: Boolean
    get() = this.count() > 1
