/*
 * Fetches content by tag from a Firestore-backed store and turns each outcome into a Result: the
 * fetched value on success, or an Error on failure. All three methods share the same catch ladder.
 * It maps known domain exceptions to their matching Error cases, maps both NoNetworkException and
 * UnknownHostException to NoNetworkConnection, and wraps any other Exception in GeneralError.
 * cacheContent requests five fixed tags in sequence, while the other two methods fetch a single
 * tag and return its Content.
 */
package app.content

import result.Result
import exception.NoNetworkException
import exception.OrderAlreadyRedeemedException
import exception.RedeemServiceUnavailableException
import app.storage.FirestoreStore
import exception.UserEmailAlreadyInUseException
import exception.VoucherCodeNotFoundException
import no.syrorix.visitoslo.oslopass.android.domain.model.Content
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import java.net.UnknownHostException

class ContentRepository(
    private val firestoreStore: FirestoreStore
) {
    // Loads every content tag in turn; the success value is the last one loaded.
    suspend fun cacheContent(): Result<Any, Error> {
        // The fetches run one after another, so the first exception ends the method. For example,
        // a failure on "how" means "privacyPolicy" and "terms" are never requested, and that
        // failure is returned.
        return try {
            firestoreStore.getContentForTag("consent")
            firestoreStore.getContentForTag("faq")
            firestoreStore.getContentForTag("how")
            firestoreStore.getContentForTag("privacyPolicy")
            Result.success(firestoreStore.getContentForTag("terms"))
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

    /**
     * Behaves exactly like getContentForTag("consent"), including the same error mapping.
     */
    suspend fun getConsentContent(): Result<Content, Error> {
        return try {
            Result.success(firestoreStore.getContentForTag("consent"))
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

    /**
     * The tag goes to the store unchanged. An unknown or empty tag gets whatever the store returns
     * or throws, and anything thrown is mapped by the clauses below.
     */
    suspend fun getContentForTag(tag: String): Result<Content, Error> {
        return try {
            Result.success(firestoreStore.getContentForTag(tag))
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
