/*
 * True for two or more basket items; empty or single gives false.
 */
package app.ext

import basket.view.BasketListItem

val List<BasketListItem>.hasMultipleItems: Boolean
    get() = this.count() > 1
