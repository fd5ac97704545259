package G7

import androidx.compose.runtime.Composer
import app.ui.dialog2.AccountRoute
import pl.mirilix.composable.ui.main.AccountViewModel

/** Restart lambda of AboutScreenKt.AccountRoute. */
class m_2(
    private val navController: v1.C_2,
    private val accountViewModel: AccountViewModel,
    private val primaryValue: Int,
    private val secondaryValue: Int,
    private val changed: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        AccountRoute(navController, accountViewModel, primaryValue, secondaryValue, composer, changed or 1)
    }
}
