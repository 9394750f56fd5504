/*
 * Loads the consent state from ConsentRepository and maps a stored null to ConsentState.Undefined,
 * so callers never see null. A repository failure passes through as the same error.
 */
package consent

import app.content.ConsentRepository
import no.syrorix.visitoslo.oslopass.android.domain.model.ConsentState
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import params.NoParams
import result.Result

/** Reads the stored consent state; nothing stored is Undefined. */
class GetConsentUseCase(private val repository: ConsentRepository) {
    suspend operator fun invoke(params: NoParams): Result<ConsentState, Error> =
        repository.getConsent().fold({ Result.success(it ?: ConsentState.Undefined) }, { Result.failure(it) })
}
