/*
 * Holds the Realm-stored form of a transport pass: a QR code, a daily image with an optional end
 * of validity, and zones, all with defaults so Realm can create it without arguments.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

import io.realm.RealmObject

open class RealmTransportPass(
        qrCode64: String = "",
        dailyImage: String = "",
        dailyImageValidTo: String? = null,
        zones: String = ""
) : RealmObject() {

        var qrCode64: String = qrCode64

        var dailyImage: String = dailyImage

        var dailyImageValidTo: String? = dailyImageValidTo

        var zones: String = zones
}
