/*
 * Realm-persisted object with one string field that defaults to empty.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity

import io.realm.RealmObject

open class RealmLeasurePass(var qrCode64: String = "") : RealmObject()
