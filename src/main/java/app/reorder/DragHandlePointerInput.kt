package app.reorder

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.StartDrag

/**
 * The drag handle on the whole list: a long press on an item starts dragging it (StartDrag with
 * that pointer goes to the state's interactions).
 */
class DragHandlePointerInput(
    private val continuation: Continuation<*>?,
    private val state: ReorderableLazyListState,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            awaitLongPressOrCancellation(down.id)?.let { state.interactions.trySend(StartDrag(down.id)) }
        }
    }
}
