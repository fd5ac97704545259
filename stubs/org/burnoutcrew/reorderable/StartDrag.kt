// Stands in for org.burnoutcrew.reorderable.StartDrag of the reorderable list library (no registry
// serves it): a drag handle's request to start dragging with the given pointer.
package org.burnoutcrew.reorderable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

data class StartDrag(val id: PointerId, val offset: Offset? = null)
