// Stands in for org.burnoutcrew.reorderable.ReorderableItem of the reorderable list library (no registry
// serves it): one list item that follows the pointer while it is dragged (drawn above the others) and
// springs back into place when dropped; content gets whether it is being dragged.
@file:JvmName("ReorderableItemKt")

package org.burnoutcrew.reorderable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

@Composable
fun LazyItemScope.ReorderableItem(
    state: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val isDragging = key == state.draggingItemKey
    val shifted = when {
        isDragging -> Modifier.zIndex(1f).graphicsLayer { translationY = state.draggingItemOffset }
        key == state.droppedItemKey -> Modifier.zIndex(1f).graphicsLayer { translationY = state.dragCancelledAnimation.offset.y }
        else -> Modifier
    }
    Box(modifier.then(shifted)) { content(isDragging) }
}
