package no.syrorix.visitoslo.oslopass.android.domain.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The id key is "Id", capitalised unlike the others; only voucherCode and orderStatus are
 * nullable.
 */
data class OsloOrder(
    @c_2("Id") val id: Int,

    @c_2("userId") val userId: Int,

    @c_2("voucherCode") val voucherCode: String?,

    @c_2("createdOn") val createdOn: String,

    @c_2("orderStatus") val orderStatus: OsloOrderStatus?,

    @c_2("passes") val passes: List<Pass>
)
