// Stands in for the R8-obfuscated name of androidx.compose.material.FixedThreshold (E.t1_2), with
// the member the decompiled code reads: `a` its offset (a Dp as float; the field is private, so it
// is read back through computeThreshold at density 1).
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package E

import androidx.compose.material.FixedThreshold
import androidx.compose.ui.unit.Density

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias t1_2<T> = FixedThreshold

/** offset */
val FixedThreshold.a: Float get() = with(this) { Density(1f).computeThreshold(0f, 1f) }
