/*
 * Amount paired with a currency code that Gson reads from the JSON key currencyCode.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

import com.google.gson.annotations.SerializedName

data class Price(

    @SerializedName(value = "currencyCode")
    val currencyId: String,

    val price: Int

)
