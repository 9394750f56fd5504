/*
 * Ignores the NoParams argument, which only keeps the call shape of other use cases, and returns
 * the repository's passes or its error.
 */
package passes

import app.content.OrderRepository
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import params.NoParams
import result.Result

/** Fetches this device's orders and gives the passes to show. */
class GetAllUserPassesUseCase(private val repository: OrderRepository) {
    suspend operator fun invoke(params: NoParams): Result<List<Pass>, Error> = repository.getAllPasses()
}
