/*
 * Loads every attraction by calling the repository's getAllAttractions and returning its
 * success-or-error Result unchanged.
 */
package app.usecase

import app.content.AttractionsRepository
import params.NoParams
import result.Result
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction
import no.syrorix.visitoslo.oslopass.android.domain.model.Error

class AttractionListLoader(
        private val attractionsRepository: AttractionsRepository

) {

    /**
     * The NoParams argument is never read.
     */
    suspend fun loadAttractions(params: NoParams): Result<List<Attraction>, Error> {
        return attractionsRepository.getAllAttractions()
    }

}
