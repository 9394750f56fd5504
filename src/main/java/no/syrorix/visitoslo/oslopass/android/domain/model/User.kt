/*
 * User record read by Gson, where each JSON key matches its property name, with a numeric id
 * beyond the CreateUserBody fields.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName(value = "id")
    val id: Int,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "email")
    val email: String,
    @SerializedName(value = "firebaseUUID")
    val firebaseUUID: String,
    @SerializedName(value = "consentGiven")
    val consentGiven: Boolean
)
