/*
 * Turns an attraction record read from Firebase into the domain Attraction for a category chosen
 * by the caller. mapToDomainModel builds the result from helpers for benefit, contact and opening
 * info, and fills most missing text with empty strings. Some fields are required: the attraction
 * id, the contact, its address and coordinates, the opening info and each opening-hours entry. A
 * null in any of them raises NullPointerException, which is logged with the attraction id and
 * rethrown.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity.converter

import app.log.AppLog
import no.syrorix.visitoslo.oslopass.android.data.entity.ContactPojo
import no.syrorix.visitoslo.oslopass.android.data.entity.FirebaseAttractionPojo
import no.syrorix.visitoslo.oslopass.android.data.entity.OpeningInfoPojo
import no.syrorix.visitoslo.oslopass.android.domain.model.Address
import no.syrorix.visitoslo.oslopass.android.domain.model.Attraction
import no.syrorix.visitoslo.oslopass.android.domain.model.AttractionCategory
import no.syrorix.visitoslo.oslopass.android.domain.model.Benefit
import no.syrorix.visitoslo.oslopass.android.domain.model.Contact
import no.syrorix.visitoslo.oslopass.android.domain.model.GeneralInfo
import no.syrorix.visitoslo.oslopass.android.domain.model.Geolocation
import no.syrorix.visitoslo.oslopass.android.domain.model.OpeningHours
import no.syrorix.visitoslo.oslopass.android.domain.model.OpeningInfo

// Benefit
private fun mapBenefit(pojo: FirebaseAttractionPojo): Benefit {
    // Missing benefits give an empty header and an empty logo list, but displaySubtitle stays
    // null.
    return Benefit(
            displayHeader = pojo.benefits?.displayHeader ?: "",
            displaySubtitle = pojo.benefits?.displaySubtitle,
            logoImagesUrl = pojo.benefits?.logo ?: emptyList()
    )
}

// Contact property
private fun mapContact(pojo: ContactPojo): Contact {
    // Latitude and longitude must both be present. If the address or geolocation is null, the !!
    // throws, so an attraction without coordinates is never mapped. A missing zip, city, street,
    // email, phone or web becomes an empty string.
    return Contact(
            address = Address(
                    zip = pojo.address?.zip ?: "",
                    geolocation = Geolocation(
                            latitude = pojo.address?.geolocation?._latitude!!,
                            longitude = pojo.address!!.geolocation!!._longitude!!
                    ),
                    city = pojo.address!!.city ?: "",
                    street = pojo.address!!.street ?: ""
            ),
            email = pojo.email ?: "",
            phone = pojo.phone ?: "",
            webUrl = pojo.web ?: ""
    )
}

private fun mapOpeningInfo(pojo: OpeningInfoPojo): OpeningInfo {
    return OpeningInfo(
            openingHours = pojo.openingHours.map {
                // Each opening-hours entry must be non-null, or the !! throws. Its null text
                // fields become empty strings; for example, a null days gives "".
                OpeningHours(
                        it!!.periodStart ?: "",
                        it.periodEnd ?: "",
                        it.days ?: "",
                        it.opening ?: "",
                        it.closing ?: ""
                )
            },
            generalInfo = pojo.generalInfo ?: ""
    )
}

/**
 * The category is taken from the argument, not the record. Images and tags are passed through
 * unchanged.
 */
internal fun mapToDomainModel(rootPojo: FirebaseAttractionPojo, category: AttractionCategory): Attraction {
    try {
        return Attraction(
                id = rootPojo.attractionID!!,
                category = category,
                benefit = mapBenefit(rootPojo),
                contact = mapContact(rootPojo.contact!!),
                // GeneralInfo property
                generalInfo = GeneralInfo(
                        shortInfo = rootPojo.generalInfo?.shortInfo ?: "",
                        title = rootPojo.generalInfo?.title ?: "",
                        about = rootPojo.generalInfo?.about ?: ""
                ),
                images = rootPojo.images,
                languageCode = rootPojo.languageCode ?: "",
                openingInfo = mapOpeningInfo(rootPojo.openingInfo!!),
                tags = rootPojo.tags
        )
    } catch (e: NullPointerException) {
        // If attractionID is itself the missing value, the message reads "Failed to map null to
        // domain model".
        AppLog.error(e, "Failed to map ${rootPojo.attractionID} to domain model")
        // Rethrown, so a partly filled Attraction is never returned.
        throw e
    }
}
