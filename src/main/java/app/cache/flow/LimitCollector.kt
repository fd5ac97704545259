package app.cache.flow

import app.flow.AbortFlowException
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * A wrapper that passes on values until [limit] of them were emitted
 */
internal class LimitCollector<T>(
    private val downstream: FlowCollector<T>,
    private val limit: Int
) : FlowCollector<T> {
    private var counter = 0
    override suspend fun emit(value: T) {
        // Counter is pre-incremented, so values 1 to limit-1 pass through the first branch, and
        // value number limit is emitted and then aborts.
        when (++counter) {
            in 0 until limit -> {
                downstream.emit(value)
            }
            // throw exception to completely "terminate" the calling chain
            else -> {
                downstream.emit(value)
                throw AbortFlowException(downstream)
            }
        }
    }
}
