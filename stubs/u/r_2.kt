// Stands in for the R8-obfuscated name of androidx.compose.foundation.layout.BoxScope (u.r_2): a
// typealias of the real scope (Compose hands in its own instance), with the scope members the
// decompiled code calls as extensions (callers import u.a / u.b): `a` align, `b` matchParentSize.
package u

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias r_2 = BoxScope

/** BoxScope.align */
fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** BoxScope.matchParentSize, on the Modifier companion that R8 folded away */
fun BoxScope.b(): Modifier = with(this) { Modifier.matchParentSize() }
