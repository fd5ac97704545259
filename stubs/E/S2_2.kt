// Stands in for the R8-obfuscated name of material's SwipeableDefaults (E.S2_2): `a` the default
// animation spec, `b` the velocity threshold (125 dp, as a Dp float).
package E

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec

object S2_2 {
    @JvmField
    val a: AnimationSpec<Float> = SpringSpec()

    @JvmField
    val b: Float = 125f
}
