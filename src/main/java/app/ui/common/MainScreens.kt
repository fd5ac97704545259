package app.ui.common

import android.support.v4.media.MediaMetadataCompat
import androidx.compose.foundation.BottomNavLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.asComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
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
     * The tabs of MainTab (BottomNavLambda mode 1 draws them: a tab opens its route on the bottom
     * NavController, the menu tab runs onMenu, which opens the drawer). The messages tab shows the
     * unread badge while enabled.
     */
    @Composable
    fun MenuPlayerBar(navController: NavController, enabled: Boolean, onMenu: Function0<*>) {
        BottomNavigation(
            backgroundColor = AppColors.Primary, contentColor = Color.White,
            content = BottomNavLambda(
                navController, listOf(MainTab.LIVE, MainTab.DRAWER, MainTab.MESSAGES, MainTab.PODCASTS, MainTab.SCHEDULE),
                enabled, onMenu as () -> Unit
            ).asComposable<@Composable RowScope.() -> Unit>()
        )
    }
}
