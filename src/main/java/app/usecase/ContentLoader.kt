/*
 * Calls the content repository's cacheContent and hands back its Result, whose success value is
 * typed only as Any.
 */
package app.usecase

import app.content.ContentRepository
import params.NoParams
import result.Result
import no.syrorix.visitoslo.oslopass.android.domain.model.Error

class ContentLoader(private val contentRepository: ContentRepository) {
    suspend fun loadContent(params: NoParams): Result<Any, Error> {
        return contentRepository.cacheContent()
    }
}
