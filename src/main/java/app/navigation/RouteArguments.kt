package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import java.io.Serializable

/**
 * Opens the destination registered under route and hands it the given values (Serializable
 * models such as a Schedule or an Author) in the new entry's arguments. A route that is not in the
 * graph opens nothing.
 */
fun NavController.navigateToRoute(route: String, vararg arguments: Pair<String, Any?>) {
    val destination = graph.findNode(route) ?: return
    navigate(destination.id, bundleOf(*arguments))
}

/**
 * Reads back a value that navigateToRoute handed to this entry; null when the entry has no
 * arguments or none under key.
 */
@Suppress("DEPRECATION")
fun NavBackStackEntry.getSerializableArgument(key: String): Serializable? = arguments?.getSerializable(key)
