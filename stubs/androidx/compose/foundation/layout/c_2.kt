// Stands in for the R8-obfuscated name of androidx.compose.foundation.layout.BoxWithConstraintsScope
// (androidx.compose.foundation.layout.c_2), with the member the decompiled code reads: `b` constraints.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Constraints

typealias c_2 = BoxWithConstraintsScope

/** constraints */
val BoxWithConstraintsScope.b: Constraints get() = constraints
