// Stands in for the R8-obfuscated holder of androidx.compose.material.SwipeableDefaults (E.S2_2):
// `a` its AnimationSpec, `b` its VelocityThreshold (a Dp as float).
package E

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.SwipeableDefaults

object S2_2 {
    @JvmField
    val a: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec

    @JvmField
    val b: Float = SwipeableDefaults.VelocityThreshold.value
}
