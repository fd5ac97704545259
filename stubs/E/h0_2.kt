// Stands in for the R8-obfuscated name of androidx.compose.material.BottomSheetState (E.h0_2), with
// the member the decompiled code calls as an extension (callers import E.*): `d` isExpanded.
package E

import androidx.compose.material.BottomSheetState

typealias h0_2 = BottomSheetState

/** isExpanded */
fun BottomSheetState.d(): Boolean = isExpanded
