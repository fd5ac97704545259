package androidx.navigation.compose

import androidx.navigation.NavController

/**
 * The app's navigation callbacks: variant picks which pop or navigate runs. The numbers are the
 * ones written at the call sites, so they must not change.
 */
class r_2(
    private val navController: NavController,
    private val variant: Int
) : E6.p_2<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (variant) {
            // Login dialog: the register button leaves the dialog for the register screen.
            2 -> {
                navController.popBackStack()
                navController.navigate("menu_register_screen")
            }
            // Login screen, and the live tab's home view prompts: go to the register screen.
            4, 8, 28 -> navController.navigate("menu_register_screen")
            // Register screen, the login prompt and the live tab's home view prompts: go to the login screen.
            7, 19, 27 -> navController.navigate("menu_login_screen")
            // About screen: the downloads, account and login (its back arrow is 12).
            9 -> navController.navigate("fetched_podcasts")
            10 -> navController.navigate("menu_account_screen")
            11 -> navController.navigate("menu_login_screen")
            // Fetched podcasts: the podcasts tab and my list.
            25 -> navController.navigate("podcasts")
            26 -> navController.navigate("myList")
            // Every other variant is a back step: dialog dismiss (1), back arrows (3, 12, 13, 17, 18,
            // 21, 23, 29) and leaving the login or register screen once the tokens are stored (5, 20).
            else -> navController.popBackStack()
        }
    }
}
