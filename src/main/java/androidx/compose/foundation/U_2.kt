package androidx.compose.foundation

import androidx.navigation.NavController
import pl.mirilix.composable.ui.main.AccountViewModel

/**
 * Login dialog's login button (kind 24): leaves the dialog and opens the login screen under the
 * route the dialog was given. Kind 25, the remove-account screen's onRemoved: the account is
 * logged out and the screen left.
 */
class U_2(
    private val navController: NavController,
    private val kind: Int,
    private val captured: Any?
) : E6.p_2<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            25 -> {
                (captured as AccountViewModel).logout()
                navController.popBackStack()
            }
            else -> {
                navController.popBackStack()
                navController.navigate(captured as String)
            }
        }
    }
}
