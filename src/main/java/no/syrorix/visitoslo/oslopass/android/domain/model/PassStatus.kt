/*
 * Activation states that Gson reads from the server's status strings. Processing and Unknown have
 * no annotation, so they match only their own constant names.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

import com.google.gson.annotations.SerializedName

enum class PassStatus {
    @SerializedName("Not Activated")
    NotActive,
    @SerializedName("Activation is processing")
    ActivationPending,
    @SerializedName("Active")
    Active,
    @SerializedName("Expired")
    Expired,
    @SerializedName("Transferred")
    Transferred,
    Processing,
    Unknown
}
