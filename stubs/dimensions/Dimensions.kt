// Stands in for dimensions.Dimensions, a class R8 merged from coil statics: toPixels is coil's internal
// Dimension.toPx(scale) (coil.util, 2.5).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dimensions

import coil.size.Dimension
import coil.size.Scale
import coil.util.toPx

object Dimensions {
    @JvmStatic
    fun toPixels(dimension: Dimension, scale: Scale): Int = dimension.toPx(scale)
}
