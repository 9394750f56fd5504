/*
 * Exposes the repository's flow unchanged, emitting true or false as the stored orders gain or
 * lose passes.
 */
package passes

import app.content.OrderRepository
import kotlinx.coroutines.flow.Flow

/** Tells, and keeps telling, whether the stored orders hold any pass. */
class GetPassesStateUseCase(private val orderRepository: OrderRepository) {
    fun passesStateFlow(): Flow<Boolean> = orderRepository.hasPasses()
}
