/*
 * Realm-persisted order whose unique integer id is its primary key, holding a user id, an optional
 * voucher code, creation and status strings, and a nullable list of passes.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Defaults on every parameter give Realm the no-argument constructor it needs, and the class is
 * open so Realm can subclass it.
 */
open class RealmOsloOrder(@PrimaryKey var id: Int = -1,
                          var userId: Int = -1,
                          var voucherCode: String? = null,
                          var createdOn: String = "",
                          var orderStatus: String = "",
                          var passes: RealmList<RealmPass>? = null) : RealmObject()
