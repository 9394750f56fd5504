/*
 * Takes no argument because the repository itself knows which created order to commit; the result
 * carries the committed order or the error.
 */
package passes

import app.content.OrderRepository
import no.syrorix.visitoslo.oslopass.android.domain.model.Error
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloOrder
import result.Result

/** Commits the paid order that was created for payment. */
class CommitOrderUseCase(private val orderRepository: OrderRepository) {
    suspend operator fun invoke(): Result<OsloOrder, Error> = orderRepository.commitOrder()
}
