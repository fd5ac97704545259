package app.ui.common

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.getSerializableArgument
import app.navigation.navigateToRoute
import java.io.Serializable

object ConnectivityScreens {
    /** Opens destination with params in its arguments (see app.navigation.navigateToRoute). */
    fun navigateToRoute(navController: NavController, destination: String, params: Array<out Pair<String, Any?>>) {
        navController.navigateToRoute(destination, *params)
    }

    /** The value navigateToRoute handed to entry under key, or null. */
    fun getSerializableArgument(entry: NavBackStackEntry, key: String): Serializable? = entry.getSerializableArgument(key)
}
