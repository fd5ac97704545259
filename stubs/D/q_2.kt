/*
 * Exposes foundation's magnifier spring spec, offset converter and displacement threshold under
 * these short names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stands in for the R8-obfuscated holder of foundation's selection-magnifier constants (D.q_2):
// `a` MagnifierSpringSpec, `b` UnspecifiedSafeOffsetVectorConverter, `c` OffsetDisplacementThreshold.
package D

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.foundation.text.selection.OffsetDisplacementThreshold
import androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
import androidx.compose.ui.geometry.Offset

object q_2 {
    @JvmField val a: SpringSpec<Offset> = MagnifierSpringSpec
    @JvmField val b: TwoWayConverter<Offset, AnimationVector2D> = UnspecifiedSafeOffsetVectorConverter
    val c: Offset get() = OffsetDisplacementThreshold
}
