/*
 * Suspends while the repository fetches the pass by id again, returning the updated pass or the
 * error that stopped the refresh.
 */
package passes

import app.content.PassesRepository
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import result.Result

/** Fetches a pass again from the backend and stores it. */
class RefreshPassUseCase(private val repository: PassesRepository) {
    suspend operator fun invoke(passId: Int): Result<Pass, Error> = repository.refreshPass(passId)
}
