/*
 * Passes the id straight to the repository and returns its result; it doesn't suspend, so the
 * lookup runs on the caller's thread.
 */
package passdetails

import app.content.PassesRepository
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import result.Result

/** Reads one stored pass. */
class GetPassByIdUseCase(private val repository: PassesRepository) {
    operator fun invoke(passId: Int): Result<Pass, Error> = repository.getPass(passId)
}
