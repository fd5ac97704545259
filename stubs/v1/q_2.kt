// Stands in for the R8-obfuscated class v1.q_2 (NavController's navigate/popBackStack by route):
// `k` navigate(route, navOptions, navigatorExtras) with its $default mask, `m` popBackStack(route, inclusive).
package v1

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

object q_2 {
    /** navigate(route, navOptions, navigatorExtras); mask bit 2 leaves navOptions, bit 4 extras at null. */
    @JvmStatic
    fun k(navController: NavController, route: String, navOptions: NavOptions?, defaults: Int) {
        navController.navigate(route, if (defaults and 2 != 0) null else navOptions, null as Navigator.Extras?)
    }

    /** popBackStack(route, inclusive) */
    @JvmStatic
    fun m(navController: NavController, route: String, inclusive: Boolean): Boolean =
        navController.popBackStack(route, inclusive)
}
