package app.account

import app.radio.ui.ButtonRenderer
import app.radio.ui.ScaffoldParams
import app.radio.ui.SheetValue
import app.radio.ui.sheetState

/** Animates the sheet to its expanded value. */
suspend fun expandPlayerAltLambda(source: ScaffoldParams) {
    // The caller stays suspended until ButtonRenderer.animateTo returns.
    ButtonRenderer.animateTo(source.sheetState, SheetValue.Expanded)
}
