// Stands in for foundation-layout's LayoutWeightElement(weight, fill), a class internal to the
// library that the decompiled layouts construct: the same element, made by RowScope's weight
// (RowScopeInstance, u.f0_2) on the empty Modifier.
package layout

import androidx.compose.ui.Modifier

fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = with(u.f0_2.a) { Modifier.weight(weight, fill) }
