// Stands in for the R8-obfuscated class E0.i_2, which R8 merged from Compose libraries and app code.
// The members here: `W` Modifier.composed(inspectorInfo, factory), `E0` rememberNavController in its
// compiled form, and the app's route argument helpers `C0` (navigateToRoute) and `l0`
// (getSerializableArgument), which hand on to app.navigation; and `e0(context)` the app's download
// manager (loaders.getImageLoader) as the decompiled code reads it: b its download index (m3.b_2),
// d(id) removeDownload; `N` the app's background image of a screen (the image filling its box); `M`
// activity-compose's BackHandler; `z` the app's "load at list end" of a paged list (infinite scroll);
// `t` the app's wrapper of the main screen (onResume on each resume of the screen, then the content).
// `P` the app's web view screen. `Q` the account screen's row (title, subtitle, badge), `x` its
// separator line, `q` the empty downloads list (the list's space stays empty), `c` a four-callback dialog.
package E0

import androidx.compose.runtime.asComposable

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.common.OnResumeEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.VerticalWeightSpacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import app.navigation.getSerializableArgument
import com.google.android.exoplayer2.offline.DownloadManager
import app.navigation.navigateToRoute
import java.io.Serializable

object i_2 {
    /** Modifier.composed(inspectorInfo, factory); factory is the compiled (Modifier, Composer, Int) -> Modifier. */
    @JvmStatic
    fun W(modifier: Modifier, inspectorInfo: Function1<*, *>, factory: Function3<*, *, *, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.composed(
            inspectorInfo as (InspectorInfo) -> Unit,
            factory.asComposable<@Composable Modifier.() -> Modifier>()
        )
    }

    /** rememberNavController(*navigators) */
    @JvmStatic
    fun E0(navigators: Array<out Navigator<out NavDestination>>, composer: Composer): NavHostController {
        val block: @Composable () -> NavHostController = { rememberNavController(*navigators) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> NavHostController)(composer, 1)
    }

    /** The app's navigateToRoute(navController, route, key to value…) */
    @JvmStatic
    fun C0(navController: NavController, route: String, vararg arguments: Pair<String, Any?>) {
        navController.navigateToRoute(route, *arguments)
    }

    /** The app's getSerializableArgument(entry, key) */
    @JvmStatic
    fun l0(entry: NavBackStackEntry, key: String): Serializable? = entry.getSerializableArgument(key)

    @JvmStatic
    fun e0(context: Context): Downloads = Downloads(loaders.getImageLoader(context))

    class Downloads(val manager: DownloadManager) {
        @JvmField
        val b = m3.b_2(manager.downloadIndex)

        fun d(id: String) = manager.removeDownload(id)
    }

    /**
     * The app's background image in its compiled form (modifier, image URL and two flags that
     * every caller leaves at their defaults): the image, cropped, fills the box it stands in.
     */
    @JvmStatic
    fun N(modifier: Modifier?, image: String?, first: Boolean, second: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = {
            AsyncImage(
                model = image,
                contentDescription = null,
                modifier = (if (defaults and 1 != 0) Modifier else modifier ?: Modifier).fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The app's "load at list end" in its compiled form (changed, the list's state, composer, the
     * loader): once the list's last item scrolls into view, onLoadMore runs (again each time the
     * list has grown and its new end comes into view).
     */
    @JvmStatic
    fun z(changed: Int, state: LazyListState, composer: Composer, onLoadMore: Function0<*>) {
        val block: @Composable () -> Unit = {
            // The list's size while its last item is in view, else -1.
            val endReached by remember(state) {
                derivedStateOf {
                    val info = state.layoutInfo
                    val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
                    if (info.totalItemsCount > 0 && last >= info.totalItemsCount - 1) info.totalItemsCount else -1
                }
            }
            LaunchedEffect(endReached) {
                if (endReached > 0) onLoadMore()
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** activity-compose's BackHandler(enabled, onBack) in its compiled form, R8's order ($changed first). */
    @JvmStatic
    fun M(changed: Int, defaults: Int, composer: Composer, onBack: Function0<*>, enabled: Boolean) {
        val block: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            androidx.activity.compose.BackHandler(if (defaults and 1 != 0) true else enabled, onBack as () -> Unit)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The app's wrapper of the main screen in its compiled form: onResume (MainScreen hands the
     * account refresh) runs each time the screen's lifecycle owner resumes, then content is shown.
     */
    @JvmStatic
    fun t(onResume: Function0<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            OnResumeEffect { onResume.invoke() }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
    /** The app's web view screen (app.webview.WebViewScreen) in its compiled form. */
    @JvmStatic
    fun P(url: String, back: Function0<*>, close: Function0<*>, titleSetter: Function1<*, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val block: @Composable () -> Unit = {
            app.webview.WebViewScreen(url, back as () -> Unit, close as () -> Unit, titleSetter as (String) -> Unit)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The account screen's row in its compiled form: title over subtitle, an optional badge at the
     * end; a tap runs onClick when there is one. Colours are packed; a $default bit (4, 5) keeps the
     * text's own colour.
     */
    @JvmStatic
    fun Q(
        title: String, subtitle: String, badge: String?, onClick: Function0<*>?, titleColor: Long, subtitleColor: Long,
        composer: Composer, changed: Int, defaults: Int
    ) {
        fun color(bit: Int, value: Long) = if (defaults and (1 shl bit) != 0) Color.Unspecified else Color(value.toULong())
        val block: @Composable () -> Unit = {
            Row(
                (if (onClick != null) Modifier.clickable { onClick.invoke() } else Modifier).fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f)) {
                    Text(title, color = color(4, titleColor), fontSize = 14.sp)
                    Text(subtitle, color = color(5, subtitleColor), fontSize = 12.sp)
                }
                if (badge != null) Text(badge, color = app.ui.theme.AccentColor, fontSize = 12.sp)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The app's other four-callback dialog in its compiled form (app.ui2.ContentCall kind 1 replays
     * it; nothing else names it): dismiss and three actions, drawn as ThreeButtonDialog.
     */
    @JvmStatic
    fun c(dismiss: Function0<*>, first: Function0<*>, second: Function0<*>, third: Function0<*>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val block: @Composable () -> Unit = {
            app.ui.dialog2.ThreeButtonDialog(dismiss as () -> Unit, first as () -> Unit, second as () -> Unit, third as () -> Unit)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The account screen's separator line between its blocks. */
    @JvmStatic
    fun x(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { Divider(Modifier.padding(vertical = 16.dp)) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The empty downloads list: its share of the column stays empty. */
    @JvmStatic
    fun q(scope: ColumnScope, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { scope.VerticalWeightSpacer() }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
