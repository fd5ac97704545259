// Stands in for the R8-obfuscated holder of foundation's cursorAnimationSpec (B.u0_2, `a`), private to
// TextFieldCursor.kt: the cursor shows for half a second and hides for half a second, over and over.
package B

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes

object u0_2 {
    @JvmField
    val a: AnimationSpec<Float> = infiniteRepeatable(keyframes {
        durationMillis = 1000
        1f at 0
        1f at 499
        0f at 500
        0f at 999
    })
}
