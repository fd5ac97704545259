package app.reorder

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.burnoutcrew.reorderable.ReorderableLazyListState

/**
 * The reorder state's first launched effect: while an item is dragged and the list scrolls, the drag
 * is checked again (onDrag(0, 0)) so the item passes the neighbours scrolled under it.
 */
class ReorderStateEffect(
    private val continuation: Continuation<*>?,
    private val state: ReorderableLazyListState,
) : suspend (CoroutineScope) -> Unit {

    constructor(state: ReorderableLazyListState, continuation: Continuation<*>?) : this(continuation, state)

    override suspend fun invoke(scope: CoroutineScope) {
        state.visibleItemsChanged().collect { state.onDrag(0, 0) }
    }
}
