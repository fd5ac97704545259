package app.ui.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import app.ui.theme.AccentColor
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.getSerializableArgument
import app.navigation.navigateToRoute
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.Serializable

object ConnectivityScreens {
    /**
     * True when the active network reaches the internet.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The media cache: one instance per process (a cache folder can be opened only once). */
    @JvmStatic
    var cacheStore: SimpleCache? = null

    /** Opens destination with params in its arguments (see app.navigation.navigateToRoute). */
    fun navigateToRoute(navController: NavController, destination: String, params: Array<out Pair<String, Any?>>) {
        navController.navigateToRoute(destination, *params)
    }

    /** The value navigateToRoute handed to entry under key, or null. */
    fun getSerializableArgument(entry: NavBackStackEntry, key: String): Serializable? = entry.getSerializableArgument(key)

    /** The app's theme around the root content: material colours with the orange accent. */
    @Composable
    fun ScreenContainer(content: @Composable () -> Unit) =
        MaterialTheme(colors = lightColors(primary = AccentColor, secondary = AccentColor), content = content)
}
