/*
 * Reads, saves and marks passes in the default Realm database, keyed by osloPassId. Each call
 * opens and closes its own Realm instance, and writes run inside a transaction.
 */
package app.storage

import io.realm.Realm
import io.realm.kotlin.where
import no.syrorix.visitoslo.oslopass.android.data.entity.RealmPass
import no.syrorix.visitoslo.oslopass.android.data.entity.converter.RealmOsloPassConverter
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass

class LocalRealmPassStore {

    /**
     * Returns null when no pass has this id.
     */
    fun getPass(passId: Int): Pass? {
        return Realm.getDefaultInstance().use { realm ->
            realm.where<RealmPass>().equalTo("osloPassId", passId).findFirst()?.let { RealmOsloPassConverter.toPass(it) }
        }
    }

    fun savePass(pass: Pass) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { copyPassToRealm(pass, it) }
        }
    }

    /**
     * Always returns Unit after the transaction commits.
     */
    fun transferPass(passId: Int): Any {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { markPassTransferred(passId, it) }
        }
        return Unit
    }

    companion object {

        private fun copyPassToRealm(pass: Pass, realm: Realm) {
            val realmPass = RealmOsloPassConverter.fromPass(pass)
            realm.copyToRealmOrUpdate(realmPass)
        }

        /**
         * An unknown id changes nothing; a pass that is found has its activationStatus set to
         * Transferred within the caller's transaction.
         */
        private fun markPassTransferred(passId: Int, realm: Realm) {
            realm.where<RealmPass>().equalTo("osloPassId", passId).findFirst()?.let { pass ->
                pass.activationStatus = "Transferred"
                realm.copyToRealmOrUpdate(pass)
            }
        }
    }

}
