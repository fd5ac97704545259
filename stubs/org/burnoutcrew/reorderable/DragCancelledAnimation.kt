// Stands in for org.burnoutcrew.reorderable.DragCancelledAnimation of the reorderable list library (no
// registry serves it): what a dragged item does when the drag ends; offset is its remaining shift.
package org.burnoutcrew.reorderable

import androidx.compose.ui.geometry.Offset

interface DragCancelledAnimation {
    val offset: Offset
    suspend fun dragCancelled(position: ItemPosition, offset: Offset)
}
