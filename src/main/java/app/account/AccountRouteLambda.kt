/*
 * Renders one of the account navigation destinations, picked by the variant fixed at construction,
 * when the navigation host invokes it as a four-argument content lambda. The captured navigation
 * controller and view model go to every screen, and invoke only casts its arguments and hands them
 * to renderAccountRoute.
 */
package app.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.r_2
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.DispatchLambda
import app.register.ui.RegisterRoute
import app.ui.dialog2.AccountRoute
import app.ui2.ActionCall
import pl.mirilix.composable.ui.main.AccountViewModel

class AccountRouteLambda(
    val variant: Int,
    val navController: NavHostController,
    val viewModel: AccountViewModel,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    fun renderAccountRoute(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer) {
        // Variants 0 and 1 build their own screens. Variant 2, variant 3 and any other value,
        // negatives included, all go to AccountRoute and differ only in the pair of integers
        // passed as primaryValue and secondaryValue.
        when (variant) {
            // removeScreen (the remove-account screen) run in its compiled form through ActionCall kind 1.
            0 -> ActionCall(r_2(navController, 17), DispatchLambda(navController, 25, viewModel), 0, 1).invoke(composer, 0)

            // The registration screen gets a TokenLambda of kind 1 holding the same controller and
            // view model, and null for its fourth argument.
            1 -> RegisterRoute(
                r_2(navController, 18),
                r_2(navController, 19),
                TokenLambda(1, navController, viewModel),
                null,
                composer,
                0,
                8,
            )

            2 -> AccountRoute(
                navController = navController,
                accountViewModel = viewModel,
                primaryValue = 2131820855,
                secondaryValue = 2131820852,
                composer = composer,
                changed = 72,
            )

            3 -> AccountRoute(
                navController = navController,
                accountViewModel = viewModel,
                primaryValue = 2131820856,
                secondaryValue = 2131820853,
                composer = composer,
                changed = 72,
            )

            else -> AccountRoute(
                navController = navController,
                accountViewModel = viewModel,
                primaryValue = 2131820857,
                secondaryValue = 2131820854,
                composer = composer,
                changed = 72,
            )
        }
    }

    /**
     * The fourth argument is ignored. A wrong type in any of the first three throws
     * ClassCastException before anything is rendered.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        renderAccountRoute(
            p1 as AnimatedContentScope,
            p2 as NavBackStackEntry,
            p3 as Composer,
        )
        return Unit
    }
}
