/*
 * Loads one attraction by validating the request first and then asking the repository by the
 * request's id and category, returning that Result unchanged.
 */
package app.usecase

import app.content.AttractionsRepository
import request.AttractionRequest
import result.Result
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction
import no.syrorix.visitoslo.oslopass.android.domain.model.Error

class AttractionLoader(
        private val attractionsRepository: AttractionsRepository
) {

    suspend fun loadAttraction(request: AttractionRequest): Result<Attraction, Error> {
        // Runs before the repository call, so whatever validate() enforces applies before any
        // lookup.
        request.validate()
        return attractionsRepository.getAttraction(request.attractionId(), request.category())
    }

}
