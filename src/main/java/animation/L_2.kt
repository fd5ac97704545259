/*
 * Stores the player view model and changed flags so PlayerScreen can be composed again with them
 * on a later call.
 */
package animation

import androidx.compose.runtime.Composer
import app.ui.dialog2.PlayerScreen
import pl.mirilix.player.viewmodels.MainViewModel

/** Restart lambda of AboutScreenKt.PlayerScreen (kind 11). */
class L_2(
    private val changed: Int,
    private val kind: Int,
    private val playerVM: MainViewModel
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // Ignores the passed Int and sets the stored flags' lowest bit.
        PlayerScreen(playerVM, composer, changed or 1)
    }
}
