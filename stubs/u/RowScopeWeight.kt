// Stands in for RowScope.weight(modifier, weight, fill) under R8's name of the interface member (`b`),
// as the decompiled layouts call it on u.f0_2.a (RowScopeInstance).
package u

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

fun RowScope.b(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }
