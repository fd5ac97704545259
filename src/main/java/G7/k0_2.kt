package G7

import androidx.navigation.NavController

/** The web view screen's close callback (its third argument): leaves the screen by popping back. */
class k0_2(
    private val navController: NavController,
    private val kind: Int
) : E6.p_2<Unit>(0), Function0<Unit> {

    override fun invoke() {
        navController.popBackStack()
    }
}
