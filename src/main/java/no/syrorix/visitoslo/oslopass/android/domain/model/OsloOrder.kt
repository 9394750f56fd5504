/*
 * Gson-mapped order record; SerializedName fixes the JSON keys, id is read from a capitalised
 * "Id", and voucherCode and orderStatus may be null.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

import com.google.gson.annotations.SerializedName

data class OsloOrder(
    @SerializedName("Id") val id: Int,

    @SerializedName("userId") val userId: Int,

    @SerializedName("voucherCode") val voucherCode: String?,

    @SerializedName("createdOn") val createdOn: String,

    @SerializedName("orderStatus") val orderStatus: OsloOrderStatus?,

    @SerializedName("passes") val passes: List<Pass>
)
