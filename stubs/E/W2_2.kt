// Stands in for the R8-obfuscated factory of material's Modifier.swipeable (E.W2_2): the composed
// (Modifier, Composer, Int) -> Modifier body, which hands on to the real Modifier.swipeable with the
// horizontal orientation R8 dropped as a constant. The velocity threshold is a Dp as float.
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package E

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeableState
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class W2_2(
    private val velocityThreshold: Float,
    private val interactionSource: MutableInteractionSource?,
    private val resistance: ResistanceConfig?,
    private val state: SwipeableState<*>,
    private val anchors: Map<Float, *>,
    private val thresholds: Function2<*, *, *>,
    private val enabled: Boolean,
    private val reverseDirection: Boolean
) : Function3<Modifier, Composer, Int, Modifier> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.swipeable(
            state = state as SwipeableState<Any?>,
            anchors = anchors as Map<Float, Any?>,
            orientation = Orientation.Horizontal,
            enabled = enabled,
            reverseDirection = reverseDirection,
            interactionSource = interactionSource,
            thresholds = thresholds as (Any?, Any?) -> ThresholdConfig,
            resistance = resistance,
            velocityThreshold = velocityThreshold.dp
        )
}
