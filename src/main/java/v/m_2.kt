/*
 * Re-runs LoginRoute with the arguments it captured when Compose restarts that scope, setting the
 * lowest bit of the changed flags passed back in.
 */
package v

import androidx.compose.runtime.Composer
import app.ui.dialog2.LoginRoute

/** Restart lambda of AboutScreenKt.LoginRoute (kind 6). */
class m_2(
    private val navController: v1.C_2,
    private val navigateTo: String?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        LoginRoute(navController, navigateTo, composer, changed or 1, defaults)
    }
}
