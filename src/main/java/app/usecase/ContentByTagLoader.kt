/*
 * Fetches content for a single tag from the content repository, rejecting an empty tag with
 * IllegalArgumentException first; the repository's Result is returned as is.
 */
package app.usecase

import app.content.ContentRepository
import result.Result
import no.syrorix.visitoslo.oslopass.android.domain.model.Content
import no.syrorix.visitoslo.oslopass.android.domain.model.Error

class ContentByTagLoader (
        private val contentRepository: ContentRepository
) {

    suspend fun loadContentByTag(contentTag: String): Result<Content, Error> {
        // Only the zero-length string is rejected; a tag made of spaces still reaches the
        // repository.
        if (contentTag.isEmpty()) {
            throw IllegalArgumentException("'contentTag' should not null or empty.")
        }

        return contentRepository.getContentForTag(contentTag)
    }

}
