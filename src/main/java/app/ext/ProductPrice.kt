/*
 * Returns the first price whose currency matches the given currency id. Throws
 * IllegalArgumentException naming the currency and product when there is no match.
 */
package app.ext

import no.syrorix.visitoslo.oslopass.android.domain.model.Currency
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloPrice
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloProduct

fun OsloProduct.findPrice(currency: Currency): OsloPrice {
  return prices.find {
    it.currency == currency.id
  } ?: throw IllegalArgumentException("Currency ${currency.id} not found in product $name.")
}
