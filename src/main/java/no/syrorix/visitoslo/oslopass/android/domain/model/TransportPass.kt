/*
 * Transport details parsed by Gson: a QR code string, a daily image with an optional expiry, and
 * zones. The dailyImage property reads the JSON key dailyImage64.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

import com.google.gson.annotations.SerializedName

data class TransportPass(
    @SerializedName("qrCode64") val qrCode64: String,
    @SerializedName("dailyImage64") val dailyImage: String,
    @SerializedName("dailyImageValidTo") val dailyImageValidTo: String?,
    @SerializedName("zones") val zones: String,
)
