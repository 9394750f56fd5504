/*
 * Passes the card id and scanned code from Params to one suspending repository call; success
 * carries untyped data, so only the outcome matters.
 */
package transfer

import app.content.PassesRepository
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import result.Result

/** Transfers a pass to the device whose code was scanned. */
class TransferPassUseCase(private val repository: PassesRepository) {

    data class Params(val cardId: Int, val code: String)

    suspend fun execute(params: Params): Result<Any, Error> = repository.transferPass(params.cardId, params.code)
}
