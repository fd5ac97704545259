package app.player.ui

import androidx.compose.runtime.Composer
import app.ui.dialog2.Label

/** Restart lambda of AboutScreenKt's RowScope Label. */
class T_2(
    private val scope: u.r_2,
    private val label: String,
    private val fontSize: Int,
    private val textAlign: Int,
    private val backgroundColor: Long,
    private val changed: Int,
    private val defaults: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        scope.Label(label, fontSize, textAlign, backgroundColor, composer, changed or 1, defaults)
    }
}
