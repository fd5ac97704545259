// Stands in for the R8-obfuscated name of androidx.compose.material.BottomSheetState (E.h0_2), with
// the members the decompiled code calls as extensions (callers import E.*): `b` collapse, `c` expand,
// `d` isExpanded.
package E

import androidx.compose.material.BottomSheetState

typealias h0_2 = BottomSheetState

/** isExpanded */
fun BottomSheetState.d(): Boolean = isExpanded

/** collapse() */
suspend fun BottomSheetState.b() = collapse()

/** expand() */
suspend fun BottomSheetState.c() = expand()
