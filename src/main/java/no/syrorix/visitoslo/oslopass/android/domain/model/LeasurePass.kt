package no.syrorix.visitoslo.oslopass.android.domain.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Single non-null field; the c_2 key equals the property name.
 */
data class LeasurePass(

    @c_2("qrCode64")
    val qrCode64: String

)
