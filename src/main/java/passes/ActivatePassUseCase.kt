/*
 * Activates a stored pass by id through the repository, suspending until it answers with the
 * updated pass or an error.
 */
package passes

import app.content.PassesRepository
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import result.Result

class ActivatePassUseCase(private val repository: PassesRepository) {
    suspend operator fun invoke(passId: Int): Result<Pass, Error> = repository.activatePass(passId)
}
