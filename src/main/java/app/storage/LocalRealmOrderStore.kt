/*
 * Keeps orders in the default Realm database by saving domain orders, reading them back once or as
 * a live stream, and flagging passes that have expired. Each public method opens its own Realm
 * instance and closes it through use; reads are copied out of Realm before conversion to
 * OsloOrder. Writes go through copyToRealmOrUpdate, so saving an order whose primary key already
 * exists replaces the stored one.
 */
package app.storage

import app.content.StringChecker
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.kotlin.where
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import no.syrorix.visitoslo.oslopass.android.data.entity.RealmOsloOrder
import no.syrorix.visitoslo.oslopass.android.data.entity.RealmPass
import no.syrorix.visitoslo.oslopass.android.data.entity.converter.RealmOsloOrderConverter
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloOrder

class LocalRealmOrderStore(
        private val timeHandler: StringChecker
) {

    fun markExpiredPasses() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Only orders with one of these three statuses are scanned. The three query
                // results are joined into one list, and because the statuses differ, no order
                // appears twice.
                val availablePasses =
                        it.where<RealmOsloOrder>().equalTo("orderStatus", "PaymentCharged").findAll() +
                                it.where<RealmOsloOrder>().equalTo("orderStatus", "PartialRefunded").findAll() +
                                it.where<RealmOsloOrder>().equalTo("orderStatus", "RefundInitiated").findAll()

                // Passes without a validTo are never marked; the rest are marked when timeHandler
                // accepts their validTo string. The changes are saved when the transaction
                // commits.
                val expiredPasses = availablePasses.flatMap { order ->
                    order.passes?.filter { pass -> if(pass.validTo != null) timeHandler.accepts(pass.validTo!!) else false } ?: listOf<RealmPass>()
                }
                expiredPasses.forEach { pass ->
                    pass.activationStatus = "Expired"
                }
            }
        }
    }

    fun getStoredOrders(): List<OsloOrder> {
        return Realm.getDefaultInstance().use { realm ->
            toOrderList(realm, realm.where<RealmOsloOrder>().findAll())
        }
    }

    /**
     * Emits the stored orders, and again each time they change
     *
     * @return [Flow] of the stored orders
     */
    fun getStoredOrdersFlow(): Flow<List<OsloOrder>> {
        return callbackFlow {
            Realm.getDefaultInstance().use { realm ->
                val results = realm.where<RealmOsloOrder>().findAll()
                // The current orders are sent first, so a collector gets a value without waiting
                // for a change.
                trySend(toOrderList(realm, results))
                results.addChangeListener(RealmChangeListener<RealmResults<RealmOsloOrder>> { osloOrders ->
                    trySend(toOrderList(realm, osloOrders))
                })

                // Keeps the Realm open until the collector cancels; the listeners are removed
                // before use closes the instance.
                awaitClose {
                    results.removeAllChangeListeners()
                }
            }
        }
    }

    fun saveOrder(order: OsloOrder) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { copyOrderToRealm(order, it) }
        }
    }

    fun saveOrders(orders: List<OsloOrder>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { copyOrdersToRealm(orders, it) }
        }
    }

    private fun toOrderList(realm: Realm, orders: List<RealmOsloOrder>): List<OsloOrder> {
        // Detached copies stay readable after the Realm is closed.
        val detachedRealmOrders = realm.copyFromRealm(orders)
        return detachedRealmOrders.map { order -> RealmOsloOrderConverter.toOrder(order) }
    }

    companion object {

        private fun copyOrderToRealm(order: OsloOrder, realm: Realm) {
            val realmOrder = RealmOsloOrderConverter.fromOrder(order)
            realm.copyToRealmOrUpdate(realmOrder)
        }

        private fun copyOrdersToRealm(orders: List<OsloOrder>, realm: Realm) {
            for (order in orders) {
                copyOrderToRealm(order, realm)
            }
        }

    }

}
