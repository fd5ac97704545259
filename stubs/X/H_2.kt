// Stands in for the R8-obfuscated holder of androidx.compose.ui.graphics.RectangleShape (X.H_2).
package X

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object H_2 {
    @JvmField
    val a: Shape = RectangleShape
}
