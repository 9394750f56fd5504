/*
 * Fetches every product from the remote store in a suspend call and drops those in the Unknown and
 * Media categories. Exceptions the store throws are mapped to Error cases, so callers always
 * receive a Result rather than an exception.
 */
package app.content

import exception.UserEmailAlreadyInUseException
import exception.VoucherCodeNotFoundException
import exception.NoNetworkException
import exception.OrderAlreadyRedeemedException
import exception.RedeemServiceUnavailableException
import app.storage.RemoteProductsStore
import result.Result
import java.net.UnknownHostException
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloCategory
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloProduct

/**
 * Provides products from the remote products store, mapping failures to [Error].
 */
class ProductsRepository(private val remoteProductsStore: RemoteProductsStore) {

    /**
     * Returns all products except those in the Unknown and Media categories
     */
    suspend fun getAllProducts(): Result<List<OsloProduct>, Error> {
        return try {
            // The filter keeps the store's order. Example: categories [Media, Museum, Unknown]
            // yield only the Museum product, and an empty or fully filtered list is still a
            // success.
            Result.success(remoteProductsStore.getAllProducts().filter { it.category != OsloCategory.Unknown && it.category != OsloCategory.Media })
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
            // A host that cannot be resolved is reported as no network connection.
            Result.failure(Error.NoNetworkConnection)
        } catch (throwable: Exception) {
            // Because this catch comes last, only exceptions without a specific mapping become
            // GeneralError, and the original exception is kept inside it.
            Result.failure(Error.GeneralError(throwable))
        }
    }
}
