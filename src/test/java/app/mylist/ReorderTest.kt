/*
 * Checks reordering in a three-item LazyColumn driven by a ReorderableLazyListState. The state's
 * move callback moves an entry in a snapshot list, and its end callback records the start and end
 * indices. The test drags the first row down by its own height and then cancels the drag. It then
 * checks both the new order and the indices reported.
 */
package app.mylist

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.SpringDragCancelledAnimation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The reorderable list's stand-in really moves the dragged item and reports where the drag ended. */
@RunWith(RobolectricTestRunner::class)
class ReorderTest {
    @Test
    fun draggingTheFirstItemPastTheSecondSwapsThem() {
        // A snapshot list makes the column recompose after each move.
        val items = mutableStateListOf("A", "B", "C")
        var ended: Pair<Int, Int>? = null
        var state: ReorderableLazyListState? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val listState = rememberLazyListState()
            val scope = rememberCoroutineScope()
            state = remember {
                // The move callback removes the entry at from and inserts it at to. From 0 to 1:
                // removing "A" leaves [B, C], and inserting at 1 gives [B, A, C].
                ReorderableLazyListState(
                    listState, scope, 20f, { from, to -> items.add(to.index, items.removeAt(from.index)) }, null,
                    { start, end -> ended = start to end }, SpringDragCancelledAnimation(),
                )
            }
            LazyColumn(state = listState) {
                items(items, key = { it }) { item -> ReorderableItem(state!!, item) { Text(item, Modifier.height(50.dp)) } }
            }
        }
        // Idling the main looper for 100 ms lets composition and layout finish, so layoutInfo
        // lists the visible rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val reorder = state!!
        val first = reorder.listState.layoutInfo.visibleItemsInfo[0]
        // The drag starts at the vertical middle of the first row.
        reorder.onDragStart(0, first.offset + first.size / 2)
        // Moving by one full row height carries the dragged row's middle past the second row,
        // which triggers the swap.
        reorder.onDrag(0, first.size)
        // Cancelling ends the drag; the end callback still reports the indices, here (0, 1).
        reorder.onDragCanceled()
        assertEquals(listOf("B", "A", "C"), items.toList())
        assertEquals(0 to 1, ended)
    }
}
