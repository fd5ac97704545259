package J4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewModelScope
import app.model.Account
import app.model.Podcast
import app.playback.PodcastType
import app.sync.ContentRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pl.mirilix.R
import pl.mirilix.player.viewmodels.MainViewModel

/** Podcast screen pieces in the compiled form N7.DetailsScreenContent calls. */
object PodcastComponents {
    /** A vertical gradient from top to bottom (packed colours) filling the box it stands in. */
    @JvmStatic
    fun GradientOverlay(top: Long, bottom: Long, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color(top.toULong()), Color(bottom.toULong())))))
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * Adds the podcast to "my list"; logged out it asks for the login-for-my-list dialog instead.
     */
    @JvmStatic
    fun ActionButton(mainViewModel: MainViewModel, podcast: Podcast, tint: Long, account: Account?, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            IconButton(onClick = {
                mainViewModel.viewModelScope.launch {
                    if (account == null) mainViewModel.queueEvents.emit(PodcastType.myListForLogged)
                    else (mainViewModel.repository as ContentRepository).addItemToPlaylist(podcast.id).collect {}
                }
            }) { Icon(painterResource(R.drawable.playerui_ic_playlist_add), null, tint = Color(tint.toULong())) }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
