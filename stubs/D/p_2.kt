@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stands in for the R8-obfuscated LaunchedEffect block D.p_2 of foundation's
// rememberAnimatedMagnifierPosition: follows the target position, snapping when it jumps to another
// line and springing (MagnifierSpringSpec) otherwise.
package D

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
fun p_2(target: State<Any?>, animatable: Animatable<Offset, AnimationVector2D>, continuation: Any?): Function2<*, *, *> {
    val block: suspend CoroutineScope.() -> Unit = {
        snapshotFlow { target.value as Offset }.collect { targetValue ->
            if (animatable.value.isSpecified && targetValue.isSpecified && animatable.value.y != targetValue.y) {
                launch { animatable.snapTo(targetValue) }
            } else {
                launch { animatable.animateTo(targetValue, q_2.a) }
            }
        }
    }
    return block as Function2<*, *, *>
}
