/*
 * Gives the timestamp parsers for pass and daily-image times, all built from Joda-Time's ISO
 * date-time parser.
 */
package app.time

import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/** The timestamps the backend writes: ISO 8601, e.g. 2026-12-15T10:30:00Z. */
object DateFormats {
    /**
     * This is a parser only: it can parse text but cannot print it.
     */
    fun dateTimeFormatter(): DateTimeFormatter = ISODateTimeFormat.dateTimeParser()
}

/** Parsers of the pass and daily-image timestamps, in the backend's one format. */
object ServerTimeFormats {
    fun passTimestampParser(): DateTimeFormatter = DateFormats.dateTimeFormatter()

    fun imageTimestampParser(): DateTimeFormatter = DateFormats.dateTimeFormatter()
}
