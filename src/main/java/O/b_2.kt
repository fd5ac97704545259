/*
 * Keeps MainScreen's two navigation controllers, player view model, big-player show and hide
 * callbacks and changed flags, so MainScreen can be called again with the same arguments.
 */
package O

import androidx.compose.runtime.Composer
import app.ui.dialog2.MainScreen
import pl.mirilix.player.viewmodels.MainViewModel

/** Restart lambda of AboutScreenKt.MainScreen (kind 1). */
class b_2(
    private val navController: v1.C_2,
    private val bottomNavController: v1.C_2,
    private val playerVM: MainViewModel,
    private val showBigPlayer: Function0<*>,
    private val hideBigPlayer: Function0<*>,
    private val changed: Int,
    private val kind: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // Arguments go back in declaration order. The incoming Int is ignored, and the stored
        // flags get their lowest bit set.
        MainScreen(navController, bottomNavController, playerVM, showBigPlayer, hideBigPlayer, composer, changed or 1)
    }
}
