/*
 * Supplies small reusable callbacks for navigation setup, selected by the variant fixed at
 * construction and exposed as named companion instances. Depending on the variant, invoke stores
 * resource ids from a playlist response, makes popUpTo inclusive, returns no enter or exit
 * transition, or declares an Int argument defaulting to 0. The input must have the type that the
 * variant casts to, or invoke throws ClassCastException.
 */
package app.account

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import shared.ComposeRetain
import app.model.PlaylistItem

class NavRouteFactory constructor(
    private val variant: Int
) : (Any) -> Any {
    private fun noEnterTransition(scope: AnimatedContentTransitionScope<*>): EnterTransition = EnterTransition.None

    private fun noExitTransition(scope: AnimatedContentTransitionScope<*>): ExitTransition = ExitTransition.None

    override fun invoke(input: Any): Any = when (variant) {
        0 -> {
            // A missing or null data entry becomes an empty list, and items with a null resourceId
            // are dropped before the ids are passed on.
            val rawDataList = (input as Map<*, *>)["data"] as List<PlaylistItem>? ?: emptyList()
            ComposeRetain.playlist = r6.G_2.S(rawDataList.mapNotNull { it.resourceId })
            Unit
        }
        1 -> Unit
        2 -> {
            (input as PopUpToBuilder).inclusive = true
            Unit
        }
        // Odd variants 3 to 9 remove enter and pop-enter transitions, and even variants 4 to 10
        // remove exit ones. Any unlisted variant, such as 11, falls to the argument branch.
        3, 5, 7, 9 -> noEnterTransition(input as AnimatedContentTransitionScope<*>)
        4, 6, 8, 10 -> noExitTransition(input as AnimatedContentTransitionScope<*>)
        else -> {
            (input as NavArgumentBuilder).apply {
                defaultValue = 0
                type = NavType.IntType
            }
            Unit
        }
    }

    companion object {
        val storeResourceIds = NavRouteFactory(0)
        val ignore = NavRouteFactory(1)
        val popUpToInclusive = NavRouteFactory(2)
        val noEnter = NavRouteFactory(3)
        val noExit = NavRouteFactory(4)
        val noPopEnter = NavRouteFactory(5)
        val noPopExit = NavRouteFactory(6)
        val noEnterAlt = NavRouteFactory(7)
        val noExitAlt = NavRouteFactory(8)
        val noPopEnterAlt = NavRouteFactory(9)
        val noPopExitAlt = NavRouteFactory(10)
        val intArgument = NavRouteFactory(11)
    }
}
