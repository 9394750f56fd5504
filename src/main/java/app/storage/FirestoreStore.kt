/*
 * Reads attractions and tagged text content from Firestore, using one collection per attraction
 * category and a shared generic collection. Each query picks its data source through the source
 * property, so the same call reads only the local cache when offline and uses Firestore's default
 * server-with-cache-fallback otherwise. Attraction snapshots become FirebaseAttractionPojo objects
 * and then domain Attraction models.
 */
package app.storage

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import exception.PassNotFoundException
import kotlinx.coroutines.tasks.await
import network.NetworkChecker
import no.syrorix.visitoslo.oslopass.android.data.entity.FirebaseAttractionPojo
import no.syrorix.visitoslo.oslopass.android.data.entity.converter.mapToDomainModel
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory
import no.syrorix.visitoslo.oslopass.android.domain.model.Content

class FirestoreStore(private val firebaseFirestore: FirebaseFirestore, private val connectionChecker: NetworkChecker) {

    /**
     * This is computed again on every access, so each read sees the connection state at that
     * moment.
     */
    private val source: Source
        get() = if (connectionChecker.isOffline()) {
            Source.CACHE // When offline, firestore uses data from offline storage.
        } else {
            Source.DEFAULT
        }

    /**
     * first() throws NoSuchElementException when no document has the given attractionID; when
     * several match, only the first is used.
     */
    suspend fun getAttractionByIdAndCategory(category: AttractionCategory, attractionId: String): Attraction {
        return firebaseFirestore.collection(category.value)
                .whereEqualTo("attractionID", attractionId)
                .get(source).await()
                .map { snapshot -> snapshot.toObject(FirebaseAttractionPojo::class.java) }
                .first()
                .let { mapToDomainModel(it, category) }
    }

    /**
     * Attractions is retrieved from Firestore.
     *
     * @param category Specifies which category of attractions to fetch
     * @return the attractions of the given category
     */
    suspend fun getAttractionsForCategory(category: AttractionCategory): List<Attraction> {
        val attractions = firebaseFirestore.collection(category.value)
                .get(source).await()
                .map { snapshot -> snapshot.toObject(FirebaseAttractionPojo::class.java) }
                .map { firebaseAttractionPojo ->
                    mapToDomainModel(firebaseAttractionPojo, category)
                }
        // source is evaluated again here, so an empty list counts as missing only if the device is
        // offline at this point; an empty online result is returned as it is.
        if (attractions.isEmpty() && source == Source.CACHE) {
            throw PassNotFoundException()
            // An empty result read from the cache is reported as an exception
        }
        return attractions
    }

    /**
     * A missing header or body field makes the !! throw.
     */
    private fun mapToContent(snapshot: DocumentSnapshot): Content {
        val header = snapshot.get("header", String::class.java)!!
        val body = snapshot.get("body", String::class.java)!!
        return Content(header = header, content = body)
    }

    suspend fun getContentForTag(tag: String): Content {
        val document = firebaseFirestore.collection("generic")
                .whereEqualTo("tag", tag)
                .get(source).await()
                .first()
        return mapToContent(document)
    }
}
