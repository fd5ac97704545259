package H

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.account.AccountLogOutAction
import app.ui.dialog2.showConfirmDialog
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
        (@Composable {
            val logOut = AccountLogOutAction(kind, LocalContext.current, navController, mainViewModel, accountViewModel)
            showConfirmDialog(
                dismiss = { navController.popBackStack() },
                titleRes = R.string.account_logout_title,
                messageRes = R.string.account_logout_subtitle,
                buttonRes = R.string.account_logout_title,
                button1Click = logOut
            )
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
    }
}
