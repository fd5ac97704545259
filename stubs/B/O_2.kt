@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stands in for the R8-obfuscated holder of foundation's FixedMotionDurationScale (B.O_2, `C` the
// instance), the motion-duration scale the text cursor blinks under.
package B

import androidx.compose.foundation.text.FixedMotionDurationScale
import androidx.compose.ui.MotionDurationScale

object O_2 {
    @JvmField
    val C: MotionDurationScale = FixedMotionDurationScale
}
