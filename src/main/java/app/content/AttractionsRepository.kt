/*
 * Loads attractions through the content store inside load, which turns the store's exceptions into
 * an Error result, so callers get a failure value instead of an exception.
 */
package app.content

import app.storage.FirestoreStore
import exception.NoNetworkException
import exception.PassNotFoundException
import java.net.UnknownHostException
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import result.Result

/**
 * Reads attractions from the content store, mapping failures to [Error]. An attraction that is not
 * there is reported as GeneralError(PassNotFoundException).
 */
class AttractionsRepository(private val remote: FirestoreStore) {

    suspend fun getAllAttractions(): Result<List<Attraction>, Error> = load {
        // Categories are read one after another in enum order; if any one fails, the whole list
        // fails and the categories already read are dropped.
        AttractionCategory.entries.flatMap { remote.getAttractionsForCategory(it) }
    }

    suspend fun getAttraction(attractionId: String, category: AttractionCategory): Result<Attraction, Error> = load {
        remote.getAttractionByIdAndCategory(category, attractionId)
    }

    private suspend fun <T> load(block: suspend () -> T): Result<T, Error> {
        // The catches are tried in order, so the specific exceptions must stay above the general
        // Exception; both network exceptions become NoNetworkConnection.
        return try {
            Result.success(block())
        } catch (e: NoNetworkException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: UnknownHostException) {
            Result.failure(Error.NoNetworkConnection)
        } catch (e: NoSuchElementException) {
            Result.failure(Error.GeneralError(PassNotFoundException()))
        } catch (e: Exception) {
            Result.failure(Error.GeneralError(e))
        }
    }
}
