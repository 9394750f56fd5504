/*
 * Saves the given consent state through ConsentRepository and returns the repository's result as
 * it is, failures included.
 */
package consent

import app.content.ConsentRepository
import no.syrorix.visitoslo.oslopass.android.domain.model.ConsentState
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import result.Result

class SetConsentState(private val repository: ConsentRepository) {
    suspend operator fun invoke(state: ConsentState): Result<Unit, Error> = repository.saveConsent(state)
}
