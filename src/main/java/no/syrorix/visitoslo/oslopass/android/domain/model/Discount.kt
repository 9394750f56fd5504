/*
 * Discount check read by Gson: validity, code, percentage, and an optional expiry and error
 * phrase. SerializedName fixes each JSON key.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

import com.google.gson.annotations.SerializedName

data class Discount(
    @SerializedName("isValid") val isValid: Boolean,
    @SerializedName("code") val code: String,
    @SerializedName("percentage") val percentage: Int,
    @SerializedName("expireDate") val expireDate: String?,
    @SerializedName("errorPhrase") val errorPhrase: String?
)
