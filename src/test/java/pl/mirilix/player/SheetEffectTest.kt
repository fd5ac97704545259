package pl.mirilix.player

import androidx.compose.material.BottomSheetValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** PlayerScreen's sheet effect chain (InitCoroutine): distinct sheet values, only the expanded ones reach the collector. */
class SheetEffectTest {
    @Test
    fun passesOnTheSheetExpanding() = runBlocking {
        val seen = ArrayList<Any?>()
        val values = flowOf(BottomSheetValue.Collapsed, BottomSheetValue.Expanded, BottomSheetValue.Expanded, BottomSheetValue.Collapsed)
        val sheetFlow = E.f3_2(P1.H_2.D(values), 5)
        val collector = FlowCollector<Any?> { seen.add(it) }
        suspendCancellableCoroutine<Any?> { cont ->
            val result = sheetFlow.a(collector, cont)
            if (result !== COROUTINE_SUSPENDED) cont.resumeWith(Result.success(result))
        }
        assertEquals(listOf<Any?>(BottomSheetValue.Expanded), seen)
    }
}
