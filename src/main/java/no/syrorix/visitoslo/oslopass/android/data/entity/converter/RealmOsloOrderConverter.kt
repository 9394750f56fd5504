/*
 * Converts orders between the domain OsloOrder and the Realm RealmOsloOrder. Each pass is handed
 * to RealmOsloPassConverter, and the order status is stored as its enum name.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity.converter

import io.realm.RealmList
import no.syrorix.visitoslo.oslopass.android.data.entity.RealmOsloOrder
import no.syrorix.visitoslo.oslopass.android.data.entity.RealmPass
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloOrder
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloOrderStatus
import no.syrorix.visitoslo.oslopass.android.domain.model.nullSafe

object RealmOsloOrderConverter {

    fun fromOrder(order: OsloOrder): RealmOsloOrder {
        val realmPasses = RealmList<RealmPass>()
        // Passes are copied into a new RealmList and keep their original order.
        order.passes.forEach {
            realmPasses.add(
                    RealmOsloPassConverter.fromPass(it)
            )
        }

        // The status goes through nullSafe() before .name, so the stored string is the name of
        // whatever constant that call returns.
        return RealmOsloOrder(
                id = order.id,
                userId = order.userId,
                voucherCode = order.voucherCode,
                createdOn = order.createdOn,
                orderStatus = order.orderStatus.nullSafe().name,
                passes = realmPasses
        )
    }

    /**
     * valueOf throws IllegalArgumentException if the stored status matches no OsloOrderStatus
     * constant. A null passes list reads back as an empty list.
     */
    fun toOrder(realmOrder: RealmOsloOrder): OsloOrder {
        return OsloOrder(
                id = realmOrder.id,
                userId = realmOrder.userId,
                voucherCode = realmOrder.voucherCode,
                createdOn = realmOrder.createdOn,
                orderStatus = OsloOrderStatus.valueOf(realmOrder.orderStatus),
                passes = realmOrder.passes?.map {
                    RealmOsloPassConverter.toPass(it)
                } ?: emptyList()
        )
    }
}
