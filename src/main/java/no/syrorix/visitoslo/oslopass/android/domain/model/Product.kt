/*
 * Product with its category and prices; Gson fills the prices list from the JSON key price.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

import com.google.gson.annotations.SerializedName

data class Product(

    val id: Int,

    val title: String,

    val validationTime: Int,

    @SerializedName(value = "price")
    val prices: List<Price>,

    val category: CardCategory

)
