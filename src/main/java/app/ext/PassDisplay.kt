/*
 * Converts a pass's server timestamp strings into device-local DateTime values and builds the
 * validity lines shown for it. Each parser reads its string as UTC and then moves that instant
 * into the default time zone, so the printed wall-clock time follows the device setting. The text
 * functions choose a line by activation status and return an empty string otherwise.
 */
package app.ext

import android.content.res.Resources
import org.joda.time.format.DateTimeFormat
import app.time.ServerTimeFormats
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.domain.model.PassStatus
import no.syrorix.visitoslo.oslopass.android.domain.model.TransportPass
import no.syrorix.visitoslo.oslopass.android.domain.model.nullSafe
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import no.syrorix.visitoslo.oslopass.android.R

/**
 * Uses the image timestamp parser, not the pass one. Only the zone changes, not the instant.
 */
fun TransportPass.dailyImageValidToTime(): DateTime {
  return ServerTimeFormats.imageTimestampParser()
    .withZone(DateTimeZone.UTC)
    .parseDateTime(this.dailyImageValidTo)
    .let { DateTime(it, DateTimeZone.getDefault()) }
}

fun Pass.validFromTime(): DateTime {
  return ServerTimeFormats.passTimestampParser()
    .withZone(DateTimeZone.UTC)
    .parseDateTime(this.validFrom)
    .let { DateTime(it, DateTimeZone.getDefault()) }
}

fun Pass.validToTime(): DateTime {
  return ServerTimeFormats.passTimestampParser()
    .withZone(DateTimeZone.UTC)
    .parseDateTime(this.validTo)
    .let { DateTime(it, DateTimeZone.getDefault()) }
}

fun Pass.validFromText(resources: Resources): String = with(this) {
  when (activationStatus.nullSafe()) {
    PassStatus.NotActive -> when {
      // The emptiness check comes before parsing, so an empty validFrom gives an empty string and
      // never reaches the parser.
      !validFrom.isNullOrEmpty() -> resources.getString(R.string.pass_valid_from, DateTimeFormat.forPattern("dd/MM/yyyy").print(validFromTime()))
      else -> String.EMPTY
    }
    else -> String.EMPTY
  }
}

fun Pass.validToText(resources: Resources): String = with(this) {
  when (activationStatus.nullSafe()) {
    PassStatus.Active -> when {
      // The label and the formatted time are joined with no separator. validFromText passes its
      // date as a format argument instead.
      !validTo.isNullOrEmpty() -> resources.getString(R.string.pass_valid_to) + DateTimeFormat.forPattern("dd/MM/yyyy, HH:mm").print(validToTime())
      else -> String.EMPTY
    }
    else -> String.EMPTY
  }
}
