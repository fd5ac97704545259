package E

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The big player sheet's expanded flags, passed on only when true: PlayerScreen's (kind 5) and
 * BigPlayerSheet's (kind 6, app.main.ui.BigPlayerCollectLambda, which calls this class
 * CollectSource). `a(collector, continuation)` is collect as the decompiled coroutine calls it.
 */
class f3_2(@JvmField val upstream: Flow<*>, @JvmField val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            if (value == true) collector.emit(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun a(collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
        suspend { collect(collector as FlowCollector<Any?>) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
