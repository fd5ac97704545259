package H

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.account.AccountLogOutAction
import app.ui2.ComposableCall
import pl.mirilix.R
import pl.mirilix.composable.ui.main.AccountViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/** The "dialog_logout_screen" dialog: confirming logs out through AccountLogOutAction of the given kind. */
class z_2(
    private val navController: v1.C_2,
    private val mainViewModel: MainViewModel,
    private val accountViewModel: AccountViewModel,
    private val kind: Int
) : E6.p_2<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(entry: Any?, composer: Any?, changed: Any?) {
        val comp = composer as Composer
        val logOut = AccountLogOutAction(kind, comp.l(LocalContext) as Context, navController, mainViewModel, accountViewModel)
        // showConfirmDialog through its call's replay; $default bits 5 and 6 leave out the second button.
        ComposableCall(
            { navController.popBackStack() }, R.string.account_logout_title, R.string.account_logout_subtitle,
            R.string.account_logout_title, logOut, null, null, 0, 0x60
        ).invoke(comp, 0)
    }
}
