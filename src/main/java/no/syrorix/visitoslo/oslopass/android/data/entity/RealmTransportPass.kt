package no.syrorix.visitoslo.oslopass.android.data.entity

import io.realm.RealmObject

/**
 * Every constructor parameter has a default so Kotlin also generates a no-argument constructor,
 * which Realm needs to create instances. The class stays open so Realm can subclass it.
 */
open class RealmTransportPass(
        qrCode64: String = "",
        dailyImage: String = "",
        dailyImageValidTo: String? = null,
        zones: String = ""
) : RealmObject() {

        var qrCode64: String = qrCode64
                set(value) {
                        field = value
                }
                get() = field

        var dailyImage: String = dailyImage
                set(value) {
                        field = value
                }
                get() = field

        var dailyImageValidTo: String? = dailyImageValidTo
                set(value) {
                        field = value
                }
                get() = field

        var zones: String = zones
                set(value) {
                        field = value
                }
                get() = field
}
