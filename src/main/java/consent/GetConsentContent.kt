/*
 * Fetches the consent text by passing straight through to ContentRepository. The NoParams argument
 * is not used, and the repository's success or error comes back unchanged.
 */
package consent

import app.content.ContentRepository
import no.syrorix.visitoslo.oslopass.android.domain.model.Content
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import params.NoParams
import result.Result

/** The consent text from the content store. */
class GetConsentContent(private val contentRepository: ContentRepository) {
    suspend operator fun invoke(params: NoParams): Result<Content, Error> = contentRepository.getConsentContent()
}
