/*
 * Ignores its NoParams argument and suspends on the repository, whose success value is untyped, so
 * callers only check the outcome.
 */
package passes

import app.content.AuthRepository
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import params.NoParams
import result.Result

/** Signs the user in anonymously unless a session exists. */
class SignInUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(params: NoParams): Result<Any, Error> = repository.signInIfNeeded()
}
