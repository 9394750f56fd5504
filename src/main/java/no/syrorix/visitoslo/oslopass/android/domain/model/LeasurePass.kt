package no.syrorix.visitoslo.oslopass.android.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Single non-null field; the SerializedName key equals the property name.
 */
data class LeasurePass(

    @SerializedName("qrCode64")
    val qrCode64: String

)
