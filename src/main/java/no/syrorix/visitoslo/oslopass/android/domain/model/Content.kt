/*
 * One text block: a header and the body content under it.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

data class Content (
    val header: String,
    val content: String
)
