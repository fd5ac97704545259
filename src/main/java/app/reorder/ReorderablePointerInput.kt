package app.reorder

import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.coroutines.Continuation
import org.burnoutcrew.reorderable.ReorderableLazyListState

/**
 * The reorderable list's pointer handler: for each drag a handle starts (StartDrag on the state's
 * interactions), picks the item under the pointer and moves it with the pointer until it lifts.
 */
class ReorderablePointerInput(
    private val continuation: Continuation<*>?,
    private val state: ReorderableLazyListState,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        while (true) {
            val dragStart = state.interactions.receive()
            scope.awaitPointerEventScope {
                val down = currentEvent.changes.firstOrNull { it.id == dragStart.id }
                if (down != null && state.onDragStart(down.position.x.toInt(), down.position.y.toInt())) {
                    dragStart.offset?.let { state.onDrag(it.x.toInt(), it.y.toInt()) }
                    drag(down.id) { change ->
                        val amount = change.positionChange()
                        change.consume()
                        state.onDrag(amount.x.toInt(), amount.y.toInt())
                    }
                    state.onDragCanceled()
                }
            }
        }
    }
}
