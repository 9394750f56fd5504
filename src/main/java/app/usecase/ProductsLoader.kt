/*
 * Loads every Oslo product by calling the products repository's getAllProducts and returning its
 * Result unchanged; the NoParams argument is not read.
 */
package app.usecase

import app.content.ProductsRepository
import params.NoParams
import result.Result
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloProduct

class ProductsLoader(
        private val productsRepository: ProductsRepository

) {

    suspend fun loadProducts(params: NoParams): Result<List<OsloProduct>, Error> {
        return productsRepository.getAllProducts()
    }

}
