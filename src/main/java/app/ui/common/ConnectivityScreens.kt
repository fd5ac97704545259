package app.ui.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import app.compose2.restartable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation.ComposeRenderLambda
import app.model.Account
import app.ui.theme.AccentColor
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.getSerializableArgument
import app.navigation.navigateToRoute
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.Serializable
import pl.mirilix.player.R

object ConnectivityScreens {
    // The connection screens and list pieces in their compiled form; each one's restart lambda
    // replays it (app.compose2.SectionLambda, TextLambda, ModifiedTextLambda).

    /** No network: the warning sign in the middle of the screen. */
    @JvmStatic
    fun OfflineScreen(composer: Composer, changed: Int) =
        restartable(composer, -1671316232, app.compose2.SectionLambda(changed, 0)) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Icon(Icons.Filled.Warning, null) }
        }

    /** Connecting: the progress circle in the middle of the screen. */
    @JvmStatic
    fun ConnectingScreen(composer: Composer, changed: Int) =
        restartable(composer, 1220155877, app.compose2.SectionLambda(changed, 1)) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }

    /** A load that failed: the refresh sign in the middle of the screen. */
    @JvmStatic
    fun RetryScreen(composer: Composer, changed: Int) =
        restartable(composer, -2008315142, app.compose2.SectionLambda(changed, 4)) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Icon(Icons.Filled.Refresh, null) }
        }

    /** A section's title, in R8's argument order ($changed first). */
    @JvmStatic
    fun SectionTitle(changed: Int, composer: Composer, text: String) =
        restartable(composer, 398427712, app.compose2.TextLambda(text, changed, 0)) {
            Text(text, Modifier.padding(horizontal = 24.dp, vertical = 8.dp), style = MaterialTheme.typography.h6)
        }

    /** A row of text with its radio mark, on while selected, dimmed while not enabled. */
    @JvmStatic
    fun SelectableTextRow(modifier: Modifier?, text: String, enabled: Boolean, selected: Boolean, composer: Composer, changed: Int, defaults: Int) =
        restartable(composer, -745622301, app.compose2.ModifiedTextLambda(modifier, text, enabled, selected, changed, defaults)) {
            Row((if (defaults and 1 != 0) Modifier else modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = selected, onClick = null, enabled = enabled)
                Text(text)
            }
        }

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

    /**
     * The my-list header in its compiled form: back, the title, for patrons with downloads enabled a
     * button that downloads the whole list (onDownloadAll), and the edit-mode toggle
     * (onEditModeChange gets the new mode).
     */
    @JvmStatic
    fun MyListEditHeader(
        onBack: Function0<*>, editMode: Boolean, onEditModeChange: Function1<*, *>, isEnabled: Boolean,
        onDownloadAll: Function1<*, *>, account: Account?, composer: Composer, changed: Int, defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val setEditMode = onEditModeChange as (Boolean) -> Any?
        @Suppress("UNCHECKED_CAST")
        val downloadAll = onDownloadAll as (Any?) -> Any?
        val block: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onBack() }) { Icon(Icons.Filled.ArrowBack, null) }
                Text(stringResource(R.string.media_playlist), Modifier.weight(1f), style = MaterialTheme.typography.h6)
                if (isEnabled && account?.isPatron == true) {
                    IconButton(onClick = { downloadAll(Unit) }) { Icon(painterResource(R.drawable.ic_download), stringResource(R.string.a11y_download_all)) }
                }
                IconButton(onClick = { setEditMode(!editMode) }) {
                    Icon(if (editMode) Icons.Filled.Check else Icons.Filled.Edit, stringResource(if (editMode) R.string.edit_mode_on else R.string.edit_mode_off))
                }
            }
        }
        val restart = composer.startRestartGroup(-1406563474)
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(restart, 1)
        // The header composes again through its restart lambda, app.animation.ComposeRenderLambda kind 2.
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            ComposeRenderLambda(onBack, editMode, onEditModeChange, isEnabled, onDownloadAll, account, changed, defaults, 2) as (Composer, Int) -> Unit
        )
    }

    /** The line above the sleep-timer menu's rows. */
    @Composable
    fun DividerItem() = Divider()

    /** An icon in its compiled form (material Icon: painter, description, modifier, tint as a packed colour, 0 the default). */
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = {
            if (defaults and 8 != 0) Icon(painter, contentDescription, modifier) else Icon(painter, contentDescription, modifier, Color(tint.toULong()))
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** One sleep-timer menu row: its title, in the accent colour while it is the timer that is set. */
    @Composable
    fun TimerPanel(title: Int, isSelected: Boolean, onTap: () -> Any?) {
        Text(
            text = stringResource(title),
            color = if (isSelected) AccentColor else Color.Unspecified,
            modifier = Modifier.fillMaxWidth().clickable { onTap() }.padding(horizontal = 24.dp, vertical = 14.dp),
        )
    }

    /** The sleep-timer menu's last row, shown while a timer is set: cancels it. */
    @Composable
    fun TimerItem(onTap: () -> Unit) = TimerPanel(R.string.dialog_cancel, false, onTap)
}
