/*
 * Supplies the body of a LazyColumn, picked by kind, from six untyped arguments whose meaning
 * depends on that kind. Kind 1 casts them to the downloads list and the collaborators each row
 * needs. Any other kind casts them to a coroutine scope, context, URI handler, account view model,
 * nav controller and drawer state, and builds the drawer menu. A mismatched kind and arguments
 * fails with a ClassCastException when the content runs.
 */
package u

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import app.model.Account
import app.model.Podcast
import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.offline.Download
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import podcasts.PodcastItemsContent
import androidx.compose.material.DrawerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.mirilix.R
import pl.mirilix.composable.ui.main.AccountViewModel

/**
 * The app's LazyList content lambdas (LazyListScope.() -> Unit), chosen by kind.
 * Kind 1: the downloads list (SegmentScreenLambda kind 1), one row per (download, podcast) pair:
 * its swipeable row (podcasts.PodcastItemsContent).
 * Kind 3: the drawer's menu (AccountDrawerContent variant 1), one row per menu destination; a tap
 * closes the drawer and opens the destination.
 */
@Suppress("UNCHECKED_CAST")
class o_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            // The item count is taken from the same list that PodcastItemsContent receives, so
            // each item index matches a (download, podcast) pair in it.
            1 -> v.y_2.b(
                scope, (first as List<*>).size,
                B.n0_2.u(
                    PodcastItemsContent(
                        first as List<Pair<Download, Podcast>>, second as MainViewModel, third as Function2<*, *, *>,
                        fourth as FetchedPodcastsViewModel, fifth as Account?, sixth as MutableState<*>,
                    ),
                    true, -1207451018,
                ),
            )
            else -> drawerMenu(scope)
        }
    }

    /**
     * Emits fourteen rows in a fixed order: nine destinations, two account rows chosen by login
     * state, then three fixed rows. Login state is read once, while the rows are built, so the
     * account pair changes only when this content runs again.
     */
    private fun drawerMenu(scope: LazyListScope) {
        val coroutineScope = first as CoroutineScope
        val context = second as Context
        val uriHandler = third as UriHandler
        val accountViewModel = fourth as AccountViewModel
        val navController = fifth as NavHostController
        val drawerState = sixth as DrawerState
        // Wraps an action so that a tap first launches the drawer's close and then runs the action
        // at once, without waiting for the close animation to finish.
        val open: (() -> Unit) -> () -> Unit = { action ->
            {
                coroutineScope.launch { drawerState.close() }
                action()
            }
        }
        // Each pair maps a label resource to a navigation route. The four podcast tabs share one
        // route, and the initialPage argument from 0 to 3 selects the page that opens.
        val routes = listOf(
            R.string.tab_live to "357_live",
            R.string.tab_schedule to "schedule",
            R.string.tab_podcasts to "podcasts?initialPage=0",
            R.string.tab_authors to "podcasts?initialPage=1",
            R.string.tab_program to "podcasts?initialPage=2",
            R.string.tab_favourite to "podcasts?initialPage=3",
            R.string.media_playlist to "myList",
            R.string.fetched_podcasts to "fetched_podcasts",
            R.string.tab_messages to "messages",
        )
        for ((label, route) in routes) {
            // Items are added without keys, so they are identified by their position in the menu.
            scope.item { DrawerMenuItem(label, open { navController.navigate(route) }) }
        }
        // A logged-in user sees the account and logout rows; anyone else sees login and register
        // instead.
        if (accountViewModel.settingsManager.isLoggedIn()) {
            scope.item { DrawerMenuItem(R.string.menu_account, open { navController.navigate("menu_account_screen") }) }
            scope.item { DrawerMenuItem(R.string.account_logout_title, open { navController.navigate("dialog_logout_screen") }) }
        } else {
            scope.item { DrawerMenuItem(R.string.login_button, open { navController.navigate("menu_login_screen") }) }
            scope.item { DrawerMenuItem(R.string.register_button, open { navController.navigate("menu_register_screen") }) }
        }
        scope.item { DrawerMenuItem(R.string.dialog_login_patron_link, open { navController.navigate("dialog_patronite_screen") }) }
        scope.item { DrawerMenuItem(R.string.menu_about, open { navController.navigate("about_app") }) }
        // This row opens the website URL from resources through the URI handler instead of
        // navigating.
        scope.item { DrawerMenuItem(R.string.radiowebary_header, open { uriHandler.openUri(context.getString(R.string.website_url)) }) }
    }
}

@Composable
private fun DrawerMenuItem(label: Int, onClick: () -> Unit) {
    // The modifiers apply fillMaxWidth, then clickable, then padding, so the tap area spans the
    // full width and includes the padding.
    Text(
        text = stringResource(label),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 14.dp),
        fontSize = 18.sp,
    )
}
