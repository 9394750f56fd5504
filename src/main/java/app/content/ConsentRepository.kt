/*
 * Wraps a ConsentStore so that callers get a Result instead of thrown exceptions. Reading gives
 * the stored ConsentState as success, and writing gives Unit as success. Both methods turn the
 * same set of exceptions into matching Error cases. The class holds no state of its own besides
 * the store, and it does not require its methods to be called in any order.
 */
package app.content

import exception.UserEmailAlreadyInUseException
import exception.VoucherCodeNotFoundException
import exception.NoNetworkException
import exception.OrderAlreadyRedeemedException
import exception.RedeemServiceUnavailableException
import app.storage.ConsentStore
import result.Result
import java.net.UnknownHostException
import no.syrorix.visitoslo.oslopass.android.domain.model.ConsentState
import no.syrorix.visitoslo.oslopass.android.domain.model.Error

/**
 * Reads and stores the user's consent state, mapping failures to [Error].
 */
class ConsentRepository(private val preferenceStore: ConsentStore) {

    /**
     * Reads the stored consent state
     */
    fun getConsent(): Result<ConsentState?, Error> {
        return try {
            // Whatever the store returns, null included, is wrapped as success, so a missing
            // consent is not a failure.
            Result.success(preferenceStore.getConsentState())
        } catch (e: UserEmailAlreadyInUseException) {
            Result.failure(Error.UserEmailAlreadyInUse)
        } catch (e: VoucherCodeNotFoundException) {
            Result.failure(Error.VoucherCodeNotFound)
        } catch (e: OrderAlreadyRedeemedException) {
            Result.failure(Error.OrderAlreadyRedeemed)
        } catch (e: RedeemServiceUnavailableException) {
            Result.failure(Error.RedeemServiceNotAvailable)
        } catch (e: NoNetworkException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: UnknownHostException) {
            // A DNS lookup failure is reported the same way as NoNetworkException, because both
            // map to NoNetworkConnection.
            Result.failure(Error.NoNetworkConnection)
        } catch (throwable: Exception) {
            // This catch must stay last, since Kotlin uses the first matching catch. Moving it up
            // would turn every mapped case into GeneralError. Throwables that are not Exceptions
            // still propagate.
            Result.failure(Error.GeneralError(throwable))
        }
    }

    /**
     * Store user consent
     */
    fun saveConsent(newState: ConsentState): Result<Unit, Error> {
        return try {
            preferenceStore.setConsentState(newState)
            // This line is reached only when setConsentState returned without throwing.
            Result.success(Unit)
        } catch (e: UserEmailAlreadyInUseException) {
            Result.failure(Error.UserEmailAlreadyInUse)
        } catch (e: VoucherCodeNotFoundException) {
            Result.failure(Error.VoucherCodeNotFound)
        } catch (e: OrderAlreadyRedeemedException) {
            Result.failure(Error.OrderAlreadyRedeemed)
        } catch (e: RedeemServiceUnavailableException) {
            Result.failure(Error.RedeemServiceNotAvailable)
        } catch (e: NoNetworkException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: UnknownHostException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (throwable: Exception) {
            Result.failure(Error.GeneralError(throwable))
        }
    }
}
