/*
 * Supplies content for login-related destinations and, in its last mode, a composed modifier that
 * makes an element clickable. Variant 0 renders a back-handler screen whose two actions open links
 * through the composition's URI handler. Variants 1 to 3 render LoginRoute with different
 * follow-up destinations. Any higher variant turns invoke into a modifier transform that returns a
 * Modifier instead of Unit.
 */
package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.r_2
import kotlin.jvm.internal.Lambda
import app.ui.dialog2.BackHandlerContent
import app.ui.dialog2.LoginRoute

@OptIn(InternalComposeApi::class)
class NavContentLambda(
    val navController: NavHostController,
    val variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    fun renderContent(entry: NavBackStackEntry, composer: Composer) {
        // Variant 1 passes a null destination with defaults set to 2. Variants 2 and 3 name the
        // screen to open after login, and the else branch also catches any other value that
        // reaches this method.
        when (variant) {
            0 -> {
                // The URI handler is read once from the composition, and both OpenLinkAction
                // instances (kinds 1 and 2) share it.
                val uriHandler = composer.consume(LocalUriHandler)
                (@Composable {
                    BackHandlerContent(
                        r_2(navController, 23),
                        OpenLinkAction(navController, uriHandler, 1) as () -> Unit,
                        OpenLinkAction(navController, uriHandler, 2) as () -> Unit,
                    )
                } as (Composer, Int) -> Unit)(composer, 0)
            }

            1 -> LoginRoute(
                navController = navController,
                navigateTo = null,
                composer = composer,
                changed = 8,
                defaults = 2,
            )

            2 -> LoginRoute(
                navController = navController,
                navigateTo = "menu_login_favourite_screen",
                composer = composer,
                changed = 56,
                defaults = 0,
            )

            else -> LoginRoute(
                navController = navController,
                navigateTo = "menu_login_queue_screen",
                composer = composer,
                changed = 56,
                defaults = 0,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            // Variants 0 to 3 ignore the third argument and return Unit. Any other variant treats
            // the first argument as the Modifier to extend.
            0, 1, 2, 3 -> {
                renderContent(
                    p1 as NavBackStackEntry,
                    p2 as Composer,
                )
                return Unit
            }

            else -> {
                // Composed modifier: clickable without indication, using a remembered interaction source
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // The two groups are closed in reverse order of opening so the slot table stays
                // balanced across recompositions.
                composer.startReplaceableGroup(1754074379)
                composer.startReplaceableGroup(-401617657)
                // Composer.Empty marks a slot never written. The interaction source is therefore
                // created on first composition and the same instance is reused on every
                // recomposition.
                val cached = composer.rememberedValue()
                val interactionSource = (
                    if (cached === Composer.Empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else cached
                    ) as MutableInteractionSource
                composer.endReplaceableGroup()
                val clickableModifier = modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = NavigationAction(navController, 1) as () -> Unit,
                )
                composer.endReplaceableGroup()
                return clickableModifier
            }
        }
    }
}
