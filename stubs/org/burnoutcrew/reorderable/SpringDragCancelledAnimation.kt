// Stands in for org.burnoutcrew.reorderable.SpringDragCancelledAnimation of the reorderable list library
// (no registry serves it): the dropped item springs from where it was let go back to its place.
package org.burnoutcrew.reorderable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset

class SpringDragCancelledAnimation(private val stiffness: Float = 1500f) : DragCancelledAnimation {
    private val animatable = Animatable(Offset.Zero, Offset.VectorConverter)

    override val offset: Offset
        get() = animatable.value

    override suspend fun dragCancelled(position: ItemPosition, offset: Offset) {
        animatable.snapTo(offset)
        animatable.animateTo(Offset.Zero, spring(stiffness = stiffness, visibilityThreshold = Offset(1f, 1f)))
    }
}
