/*
 * Measures its child with the incoming constraints unchanged, reports the child's own size and
 * leaves placement to a SlidePlacementLambda that receives this modifier, the placeable and the
 * size packed by IntSizes.packSize. The lazy animation and both slide states are kept as fields of
 * the modifier.
 */
package app.animation

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class SlideInOutModifier(
    val lazyAnimation: LazyAnimation,
    val slideIn: State<*>,
    val slideOut: State<*>
) : AnimationModifierBase() {
    /**
     * Created once for each modifier instance and holds a reference to that instance.
     */
    val offsetCallback: SlideOffsetLambda = SlideOffsetLambda(3, this)

    override fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val child = measurable.measure(constraints)
        val packedSize = IntSizes.packSize(child.width, child.height)
        return scope.layout(
            child.width,
            child.height,
            placementBlock = SlidePlacementLambda(this, child, packedSize, 0)
        )
    }
}
