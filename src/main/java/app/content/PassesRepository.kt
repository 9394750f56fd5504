/*
 * Wraps a remote pass service and a local Realm-backed pass store, and turns each call into a
 * Result instead of a thrown exception. Activate, refresh and transfer call the remote store first
 * and update the local store only after that call returns. Reads come from the local store alone.
 * Each method maps known exceptions to Error cases in the same order, and any other exception is
 * wrapped as Error.GeneralError.
 */
package app.content

import app.exceptions.AttemptedToGetNonExistingPassException
import exception.NoNetworkException
import exception.OrderAlreadyRedeemedException
import exception.RedeemServiceUnavailableException
import exception.UserEmailAlreadyInUseException
import exception.VoucherCodeNotFoundException
import result.Result
import app.storage.LocalRealmPassStore
import app.storage.RemotePassStore
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import java.net.UnknownHostException

/**
 * Holds no state of its own beyond the two stores it is given.
 */
class PassesRepository(
    private val remotePassStore: RemotePassStore,
    private val localPassesStore: LocalRealmPassStore
) {

    /**
     * Activates the pass through the remote store and saves the returned pass to the local store.
     */
    suspend fun activatePass(id: Int): Result<Pass, Error> {
        return try {
            // If activation throws, the save below is skipped, so the local store keeps whatever
            // it held before.
            val pass = remotePassStore.activatePass(id)
            localPassesStore.savePass(pass)
            Result.success(pass)

        } catch (exception: UserEmailAlreadyInUseException) {
            Result.failure(Error.UserEmailAlreadyInUse)
        } catch (exception: VoucherCodeNotFoundException) {
            Result.failure(Error.VoucherCodeNotFound)
        } catch (exception: OrderAlreadyRedeemedException) {
            Result.failure(Error.OrderAlreadyRedeemed)
        } catch (exception: RedeemServiceUnavailableException) {
            Result.failure(Error.RedeemServiceNotAvailable)
        } catch (exception: NoNetworkException) {
            // Both NoNetworkException and a failed host lookup (UnknownHostException) map to the
            // same NoNetworkConnection error.
            Result.failure(Error.NoNetworkConnection)
        } catch (exception: UnknownHostException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (exception: Exception) {
            // Any exception not listed above, including one thrown by the local store, ends up
            // here, and the original exception is kept inside GeneralError for the caller.
            Result.failure(Error.GeneralError(exception))
        }

    }

    /**
     * Not a suspend function, so it can be called outside a coroutine; it reads only from the
     * local store and makes no network call.
     */
    fun getPass(id: Int): Result<Pass, Error> {
        return try {
            // A pass missing from the local store becomes AttemptedToGetNonExistingPassException,
            // which matches none of the specific clauses and is returned as Error.GeneralError
            // wrapping it.
            val pass = localPassesStore.getPass(id)
                ?: throw AttemptedToGetNonExistingPassException()
            Result.success(pass)

        } catch (exception: UserEmailAlreadyInUseException) {
            Result.failure(Error.UserEmailAlreadyInUse)
        } catch (exception: VoucherCodeNotFoundException) {
            Result.failure(Error.VoucherCodeNotFound)
        } catch (exception: OrderAlreadyRedeemedException) {
            Result.failure(Error.OrderAlreadyRedeemed)
        } catch (exception: RedeemServiceUnavailableException) {
            Result.failure(Error.RedeemServiceNotAvailable)
        } catch (exception: NoNetworkException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (exception: UnknownHostException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (exception: Exception) {
            Result.failure(Error.GeneralError(exception))
        }
    }

    suspend fun refreshPass(id: Int): Result<Pass, Error> {
        return try {
            // Uses the same remote-then-local order as activation: the fetched pass replaces the
            // stored copy only after the remote refresh succeeds.
            val pass = remotePassStore.refreshPass(id)
            localPassesStore.savePass(pass)
            Result.success(pass)

        } catch (exception: UserEmailAlreadyInUseException) {
            Result.failure(Error.UserEmailAlreadyInUse)
        } catch (exception: VoucherCodeNotFoundException) {
            Result.failure(Error.VoucherCodeNotFound)
        } catch (exception: OrderAlreadyRedeemedException) {
            Result.failure(Error.OrderAlreadyRedeemed)
        } catch (exception: RedeemServiceUnavailableException) {
            Result.failure(Error.RedeemServiceNotAvailable)
        } catch (exception: NoNetworkException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (exception: UnknownHostException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (exception: Exception) {
            Result.failure(Error.GeneralError(exception))
        }

    }

    suspend fun transferPass(id: Int, code: String): Result<Any, Error> {
        return try {
            // The success value is whatever the remote transfer returns, typed only as Any; the
            // local store is then updated by id alone.
            val transferPass = remotePassStore.transferPass(id, code)
            localPassesStore.transferPass(id)
            Result.success(transferPass)

        } catch (exception: UserEmailAlreadyInUseException) {
            Result.failure(Error.UserEmailAlreadyInUse)
        } catch (exception: VoucherCodeNotFoundException) {
            Result.failure(Error.VoucherCodeNotFound)
        } catch (exception: OrderAlreadyRedeemedException) {
            Result.failure(Error.OrderAlreadyRedeemed)
        } catch (exception: RedeemServiceUnavailableException) {
            Result.failure(Error.RedeemServiceNotAvailable)
        } catch (exception: NoNetworkException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (exception: UnknownHostException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (exception: Exception) {
            Result.failure(Error.GeneralError(exception))
        }

    }
}
