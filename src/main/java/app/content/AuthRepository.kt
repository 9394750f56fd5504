/*
 * Makes sure a user session exists: if the store reports no session, it signs in anonymously. Any
 * exception thrown along the way becomes a failed Result carrying the matching Error instead of
 * propagating.
 */
package app.content

import app.storage.FirebaseUserStore
import java.net.UnknownHostException
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import exception.NoNetworkException
import exception.OrderAlreadyRedeemedException
import exception.RedeemServiceUnavailableException
import result.Result
import exception.UserEmailAlreadyInUseException
import exception.VoucherCodeNotFoundException

class AuthRepository(
    private val store: FirebaseUserStore
) {
    suspend fun signInIfNeeded(): Result<Unit, Error> {
        return try {
           // A session that already exists is left as it is; sign-in runs only when none is
           // active.
           if (!store.isSignedIn()) {
               store.signInAnonymously()
           }
            Result.success(Unit)
        }
        catch (e: UserEmailAlreadyInUseException) {
            Result.ResultFactory.failure(Error.UserEmailAlreadyInUse)
        } catch (e: VoucherCodeNotFoundException) {
            Result.ResultFactory.failure(Error.VoucherCodeNotFound)
        } catch (e: OrderAlreadyRedeemedException) {
            Result.ResultFactory.failure(Error.OrderAlreadyRedeemed)
        } catch (e: RedeemServiceUnavailableException) {
            Result.ResultFactory.failure(Error.RedeemServiceNotAvailable)
        } catch (e: NoNetworkException) {
            Result.ResultFactory.failure(Error.NoNetworkConnection)
        } catch (e: UnknownHostException) {
            // A failed host lookup is reported the same way as an explicit no-network exception.
            Result.ResultFactory.failure(Error.NoNetworkConnection)
        } catch (e: Exception) {
            // This catch must stay last, because it would otherwise take over the specific cases
            // above. Any exception not matched earlier ends up here, wrapped in GeneralError.
            Result.ResultFactory.failure(Error.GeneralError(e))
        }
    }
}
