/*
 * Card states that Gson maps from lowercase JSON strings.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

import com.google.gson.annotations.SerializedName

enum class QrCodeStatus {
    @SerializedName(value = "expired")
    Expired,
    /**
     * The JSON value "valid" maps to Active.
     */
    @SerializedName(value = "valid")
    Active,
    /**
     * The JSON value "inactive" maps to NotActivated.
     */
    @SerializedName(value = "inactive")
    NotActivated,
    @SerializedName(value = "transferred")
    Transferred,
    @SerializedName(value = "pending")
    Pending
}
