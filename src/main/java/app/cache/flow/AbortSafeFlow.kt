package app.cache.flow

import app.flow.AbortFlowException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Passes on at most [limit] values of [upstream]. Contains the [AbortFlowException]
 *  thrown for its own collector and rethrows all other [AbortFlowException]s.
 */
internal class AbortSafeFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    /**
     * With a limit of 1, LimitCollector emits the first value and then aborts, so collection ends
     * after exactly one value.
     */
    private val limit = 1
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            // The wrapper's downstream is this same collector, so the abort it throws carries it,
            // and the identity check below recognises it.
            upstream.collect(LimitCollector(collector, limit))
        } catch (e: AbortFlowException) {
            // checking if our AbortFlowException
            if (e.collector !== collector) throw e
        }
    }
}
