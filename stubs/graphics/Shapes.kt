// Stands in for graphics.Shapes, an invented readable name of Compose ui-graphics' shapes:
// RECTANGLE is RectangleShape.
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    @JvmField
    val RECTANGLE: Shape = RectangleShape
}
