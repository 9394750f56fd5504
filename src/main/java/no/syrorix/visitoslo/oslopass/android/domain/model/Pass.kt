/*
 * A pass record parsed by Gson that links the order and ticket identifiers to an activation
 * status, a validity window and optional leisure or transport details, and builds a title for
 * display.
 */
package no.syrorix.visitoslo.oslopass.android.domain.model

import android.content.Context
import app.ext.getTitleRes
import com.google.gson.annotations.SerializedName

data class Pass(
    @SerializedName("osloPassId")  val osloPassId: Int,
    @SerializedName("osloOrderId")  val osloOrderId: Int,
    @SerializedName("doclxTicketNumber")  val doclxTicketNumber: String?,
    @SerializedName("activationStatus")  val activationStatus: PassStatus?,
    @SerializedName("passType")  val passType: String,
    @SerializedName("duration")  val duration: Int,
    @SerializedName("category")  val category: OsloCategory,
    @SerializedName("validFrom")  val validFrom: String?,
    @SerializedName("validTo")  val validTo: String?,
    @SerializedName("leasurePass")  val leasurePass: LeasurePass?,
    @SerializedName("transportPass")  val transportPass: TransportPass?,
    @SerializedName("transferred")  val transferred: Boolean,
) {
    /**
     * Gets the category's title from a string resource and appends the duration, so a title T with
     * duration 24 gives "T 24". DigitalEvent returns T with no duration.
     */
    fun passTitle(context: Context): String {
        val title = context.getString(category.getTitleRes())

        // Digital events show no duration in the title
        return if (category == OsloCategory.DigitalEvent) title else "$title $duration"
    }
}
