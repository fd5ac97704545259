// Stands in for Compose material's bottom sheet scaffold under the invented names the big player
// sheet's suspend lambdas (app.account ExpandPlayer*/WaitOnSource*) use: ScaffoldParams is
// BottomSheetScaffoldState (E.f0_2), `sheetState` its bottomSheetState, SheetValue BottomSheetValue,
// and `awaitReady` the sheet's collapse (the suspend call PlayerInitLambda makes as `scaffoldState.b.b()`).
package app.radio.ui

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState

typealias ScaffoldParams = BottomSheetScaffoldState

typealias SheetValue = androidx.compose.material.BottomSheetValue

/** bottomSheetState */
val ScaffoldParams.sheetState: BottomSheetState get() = bottomSheetState

/** bottomSheetState.collapse() */
suspend fun ScaffoldParams.awaitReady() = bottomSheetState.collapse()
