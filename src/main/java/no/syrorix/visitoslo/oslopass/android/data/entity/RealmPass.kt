/*
 * Realm-persisted pass with a unique integer primary key, storing an order id, status, type,
 * duration, category and nullable validity strings, plus optional nested RealmLeasurePass and
 * RealmTransportPass records.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * doclxTicketNumber is nullable but defaults to empty rather than null, and transferred is a
 * nullable Boolean, so unset and false stay distinct.
 */
open class RealmPass(@PrimaryKey var osloPassId: Int = -1,
                     var osloOrderId: Int = -1,
                     var doclxTicketNumber: String? = "",
                     var activationStatus: String = "",
                     var passType: String = "",
                     var duration: Int = -1,
                     var category: String = "",
                     var validFrom: String? = null,
                     var validTo: String? = null,
                     var leasurePass: RealmLeasurePass? = null,
                     var transportPass: RealmTransportPass? = null,
                     var transferred: Boolean? = null) : RealmObject()
