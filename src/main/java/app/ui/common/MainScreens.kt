package app.ui.common

import android.support.v4.media.MediaMetadataCompat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import app.account.ContentLambda
import app.compose2.MainTab
import app.ui.theme.AppColors
import pl.mirilix.player.viewmodels.MainViewModel

/** The main screen's bottom bar (MenuScreenContent): the now-playing header and the tab bar. */
object MainScreens {
    /** True for the live stream (see MediaMetadataCompat.isPlaybackLive). */
    fun isPlaybackLive(metadata: MediaMetadataCompat): Boolean = metadata.isPlaybackLive()

    /**
     * What plays now, above the tabs; a tap opens the big player (onClose). Nothing shows while
     * nothing is loaded.
     */
    @Composable
    fun MenuHeader(viewModel: MainViewModel, onClose: Function0<Unit>) {
        val metadata = viewModel.nowPlayingMetadata.value as MediaMetadataCompat? ?: return
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.Primary)
                .clickable { onClose() }
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Text(text = metadata.description?.title?.toString().orEmpty(), color = Color.White, fontSize = 14.sp, maxLines = 1)
            Text(text = metadata.description?.subtitle?.toString().orEmpty(), color = Color.LightGray, fontSize = 12.sp, maxLines = 1)
        }
    }

    /**
     * The tabs of MainTab. A tab opens its route on the bottom NavController (one copy on the back
     * stack, each tab keeping its state); the menu tab runs onMenu (it opens the drawer) instead.
     * The messages tab shows the unread badge while enabled.
     */
    @Composable
    fun MenuPlayerBar(navController: NavController, enabled: Boolean, onMenu: Function0<*>) {
        val entry by navController.currentBackStackEntryAsState()
        val route = entry?.destination?.route
        BottomNavigation(backgroundColor = AppColors.Primary, contentColor = Color.White) {
            for (tab in listOf(MainTab.LIVE, MainTab.DRAWER, MainTab.MESSAGES, MainTab.PODCASTS, MainTab.SCHEDULE)) {
                BottomNavigationItem(
                    selected = route != null && route.substringBefore('?') == tab.title,
                    onClick = {
                        if (tab === MainTab.DRAWER) {
                            onMenu.invoke()
                        } else {
                            navController.navigate(tab.title) {
                                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                launchSingleTop = true
                                restoreState = true
                            }
                        }
                    },
                    icon = ContentLambda(tab, enabled) as @Composable () -> Unit
                )
            }
        }
    }
}
