package E

import androidx.compose.material.BottomSheetValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * PlayerScreen's sheet values (kind 5): the upstream's values passed on only when the sheet is
 * expanded. `a(collector, continuation)` is collect as the decompiled coroutine calls it.
 */
class f3_2(@JvmField val upstream: Flow<*>, @JvmField val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            if (value == BottomSheetValue.Expanded) collector.emit(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun a(collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
        suspend { collect(collector as FlowCollector<Any?>) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
