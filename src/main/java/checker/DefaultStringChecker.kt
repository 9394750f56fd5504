/*
 * The text is read in UTC with the shared DateFormats pattern. A string that does not fit that
 * pattern makes parseDateTime throw instead of returning false.
 */
package checker

import app.content.StringChecker
import app.time.DateFormats
import org.joda.time.DateTimeZone

/** Accepts a server timestamp that lies in the past, such as the validTo of an expired pass. */
class DefaultStringChecker : StringChecker {
    override fun accepts(name: String): Boolean =
        DateFormats.dateTimeFormatter().withZone(DateTimeZone.UTC).parseDateTime(name).isBeforeNow
}
