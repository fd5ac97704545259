// Stands in for the R8-obfuscated name of androidx.compose.material.BottomSheetScaffoldState (E.f0_2),
// with the member the decompiled code reads as an extension (callers import E.*): `b` bottomSheetState.
package E

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState

typealias f0_2 = BottomSheetScaffoldState

/** bottomSheetState */
val BottomSheetScaffoldState.b: BottomSheetState get() = bottomSheetState
