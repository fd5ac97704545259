package androidx.compose.foundation

import androidx.navigation.NavController

/**
 * Login dialog's login button (kind 24): leaves the dialog and opens the login screen under the
 * route the dialog was given.
 */
class U_2(
    private val navController: NavController,
    private val kind: Int,
    private val route: String?
) : E6.p_2<Unit>(0), Function0<Unit> {

    override fun invoke() {
        navController.popBackStack()
        navController.navigate(route!!)
    }
}
