/*
 * Converts a single pass between the domain Pass and the Realm RealmPass in both directions. The
 * optional leisure and transport sub-passes are copied only when they are present. Activation
 * status and category are stored as constant names and rebuilt with valueOf, so a round trip keeps
 * them only while the constant names stay the same.
 */
package no.syrorix.visitoslo.oslopass.android.data.entity.converter

import no.syrorix.visitoslo.oslopass.android.data.entity.RealmLeasurePass
import no.syrorix.visitoslo.oslopass.android.data.entity.RealmPass
import no.syrorix.visitoslo.oslopass.android.data.entity.RealmTransportPass
import no.syrorix.visitoslo.oslopass.android.domain.model.LeasurePass
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloCategory
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.domain.model.PassStatus
import no.syrorix.visitoslo.oslopass.android.domain.model.TransportPass
import no.syrorix.visitoslo.oslopass.android.domain.model.nullSafe

object RealmOsloPassConverter {
    fun fromPass(pass: Pass): RealmPass {
        // A null leasurePass stays null and does not become an empty Realm object. The same holds
        // for transportPass below.
        val leasurePass: RealmLeasurePass? = pass.leasurePass?.let { RealmLeasurePass(qrCode64 = it.qrCode64) }

        val transportPass: RealmTransportPass? = pass.transportPass?.let {
            RealmTransportPass(
                    qrCode64 = it.qrCode64,
                    dailyImage = it.dailyImage,
                    dailyImageValidTo = it.dailyImageValidTo,
                    zones = it.zones
            )
        }

        return RealmPass(
                osloPassId = pass.osloPassId,
                osloOrderId = pass.osloOrderId,
                doclxTicketNumber = pass.doclxTicketNumber,
                activationStatus = pass.activationStatus.nullSafe().name,
                passType = pass.passType,
                duration = pass.duration,
                category = pass.category.name,
                validFrom = pass.validFrom,
                validTo = pass.validTo,
                leasurePass = leasurePass,
                transportPass = transportPass,
                transferred = pass.transferred
        )
    }

    fun toPass(realmPass: RealmPass): Pass {
        // Each sub-pass is rebuilt field by field, in the same way fromPass stored it.
        val leasurePass: LeasurePass? = realmPass.leasurePass?.let { LeasurePass(qrCode64 = it.qrCode64) }
        val transportPass: TransportPass? = realmPass.transportPass?.let {
            TransportPass(
                    qrCode64 = it.qrCode64,
                    dailyImage = it.dailyImage,
                    dailyImageValidTo = it.dailyImageValidTo,
                    zones = it.zones
            )
        }

        // Nulls read from Realm get defaults: a missing doclxTicketNumber becomes "" and a missing
        // transferred flag becomes false.
        return Pass(
                osloPassId = realmPass.osloPassId,
                osloOrderId = realmPass.osloOrderId,
                doclxTicketNumber = realmPass.doclxTicketNumber ?: "",
                activationStatus = PassStatus.valueOf(realmPass.activationStatus),
                passType = realmPass.passType,
                duration = realmPass.duration,
                category = OsloCategory.valueOf(realmPass.category),
                validFrom = realmPass.validFrom,
                validTo = realmPass.validTo,
                leasurePass = leasurePass,
                transportPass = transportPass,
                transferred = realmPass.transferred ?: false
        )
    }

}
