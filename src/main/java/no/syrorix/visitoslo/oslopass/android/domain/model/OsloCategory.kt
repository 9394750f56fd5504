/*
 * A fixed set of six categories, with Unknown as an explicit member.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

enum class OsloCategory {
    Child, Adult, Senior, Media, DigitalEvent, Unknown
}
