// Stands in for org.burnoutcrew.reorderable.ReorderableLazyListState of the reorderable list library (no
// registry serves it), vertical lists only: a drag handle sends StartDrag to `interactions`; onDragStart
// picks the visible item under the pointer, onDrag moves it and calls onMove each time it passes the
// middle of a neighbour (so the caller's list really reorders), asking `scrollChannel` to scroll near
// the edges; onDragCanceled ends the drag with onDragEnd(start index, end index).
package org.burnoutcrew.reorderable

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ReorderableLazyListState(
    val listState: LazyListState,
    private val scope: CoroutineScope,
    private val maxScrollPerFrame: Float,
    private val onMove: (ItemPosition, ItemPosition) -> Unit,
    private val canDragOver: ((ItemPosition, ItemPosition) -> Boolean)?,
    private val onDragEnd: ((Int, Int) -> Unit)?,
    val dragCancelledAnimation: DragCancelledAnimation,
) {
    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set
    var draggingItemKey by mutableStateOf<Any?>(null)
        private set
    var droppedItemKey by mutableStateOf<Any?>(null)
        private set
    private var draggingDelta by mutableStateOf(0f)
    private var selected: LazyListItemInfo? = null
    private var startIndex = -1

    val interactions = Channel<StartDrag>()
    val scrollChannel = Channel<Float>()

    private val visibleItems get() = listState.layoutInfo.visibleItemsInfo

    /** Shift of the dragged item from where the list lays it out now. */
    val draggingItemOffset: Float
        get() {
            val start = selected ?: return 0f
            val current = visibleItems.firstOrNull { it.index == draggingItemIndex } ?: return 0f
            return start.offset + draggingDelta - current.offset
        }

    fun visibleItemsChanged(): Flow<Pair<Boolean, Pair<Int, Int>>> =
        snapshotFlow { (draggingItemIndex != null) to (listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset) }
            .filter { it.first }
            .distinctUntilChanged()

    /**
     * offsetX is never read, so the item is found by its y alone, whereas the library compares
     * along x when the list is horizontal.
     */
    fun onDragStart(offsetX: Int, offsetY: Int): Boolean {
        val item = visibleItems.firstOrNull { offsetY in it.offset..(it.offset + it.size) } ?: return false
        selected = item
        startIndex = item.index
        draggingItemIndex = item.index
        draggingItemKey = item.key
        draggingDelta = 0f
        return true
    }

    fun onDrag(offsetX: Int, offsetY: Int) {
        val start = selected ?: return
        draggingDelta += offsetY
        val top = start.offset + draggingDelta
        val bottom = top + start.size
        val middle = (top + bottom) / 2
        val dragging = draggingItemIndex ?: return
        val from = ItemPosition(dragging, draggingItemKey)
        val target = visibleItems.firstOrNull { item ->
            item.index != dragging && middle.toInt() in item.offset..(item.offset + item.size) &&
                canDragOver?.invoke(ItemPosition(item.index, item.key), from) != false
        }
        if (target != null) {
            draggingItemIndex = target.index
            onMove(from, ItemPosition(target.index, target.key))
        }
        val info = listState.layoutInfo
        val scroll = when {
            top < info.viewportStartOffset -> (top - info.viewportStartOffset).coerceAtLeast(-maxScrollPerFrame)
            bottom > info.viewportEndOffset -> (bottom - info.viewportEndOffset).coerceAtMost(maxScrollPerFrame)
            else -> 0f
        }
        if (scroll != 0f) scrollChannel.trySend(scroll)
    }

    fun onDragCanceled() {
        val dragging = draggingItemIndex ?: return
        val key = draggingItemKey
        val offset = draggingItemOffset
        draggingItemIndex = null
        draggingItemKey = null
        selected = null
        draggingDelta = 0f
        droppedItemKey = key
        scope.launch {
            dragCancelledAnimation.dragCancelled(ItemPosition(dragging, key), Offset(0f, offset))
            if (droppedItemKey == key) droppedItemKey = null
        }
        onDragEnd?.invoke(startIndex, dragging)
    }
}
