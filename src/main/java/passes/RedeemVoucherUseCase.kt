/*
 * Unpacks the code and address from its params into one suspending repository call; success
 * carries untyped data, so callers only tell success from failure.
 */
package passes

import app.content.OrderRepository
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import result.Result

/** Redeems a voucher code into an order for the given e-mail address. */
class RedeemVoucherUseCase(private val repository: OrderRepository) {

    data class RedeemVoucherParams(val voucherCode: String, val email: String)

    suspend fun execute(params: RedeemVoucherParams): Result<Any, Error> =
        repository.redeemVoucher(params.voucherCode, params.email)
}
