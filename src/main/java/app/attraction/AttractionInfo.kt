/*
 * Holds the data the details sheet displays and writes it into a Parcel by hand so it can travel
 * in a Bundle. writeToParcel and CREATOR.createFromParcel must keep the same field order and
 * types.
 */
package app.attraction

import android.os.Parcel
import android.os.Parcelable
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory

data class AttractionInfo(
    val attractionId: String,
    val attractionCategory: AttractionCategory,
    val attractionTitle: String,
    val attractionTeaser: String,
    val attractionImage: String,
    val attractionBenefitsImages: List<String>,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(attractionId)
            // The category travels as its enum name. On reading, valueOf throws
            // IllegalArgumentException for a name that no constant has.
            writeString(attractionCategory.name)
            writeString(attractionTitle)
            writeString(attractionTeaser)
            writeString(attractionImage)
            writeStringList(attractionBenefitsImages)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Replaces the data-class toString and labels the output AttractionInfoData.
     */
    override fun toString(): String =
        "AttractionInfoData(attractionId=$attractionId, attractionCategory=$attractionCategory, " +
            "attractionTitle=$attractionTitle, attractionTeaser=$attractionTeaser, " +
            "attractionImage=$attractionImage, attractionBenefitsImages=$attractionBenefitsImages)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttractionInfo> = object : Parcelable.Creator<AttractionInfo> {
            override fun createFromParcel(parcel: Parcel): AttractionInfo {
                // Reads fields in exactly the order writeToParcel wrote them; a null string read
                // back fails the non-null assertion.
                return AttractionInfo(
                    parcel.readString()!!,
                    AttractionCategory.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<AttractionInfo?> = arrayOfNulls(size)
        }
    }
}
