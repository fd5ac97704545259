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
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Account
import app.model.Podcast
import app.player.ui.MyListAddAction
import pl.mirilix.R
import pl.mirilix.player.ui.mylist.MyListButtonViewModel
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
     * The in-my-list button (MyListAddAction kind 1): adds the podcast to "my list", or asks for the
     * login-for-my-list dialog when logged out; it is off while the server's list holds the podcast.
     */
    @JvmStatic
    fun ActionButton(mainViewModel: MainViewModel, podcast: Podcast, tint: Long, account: Account?, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            val model: MyListButtonViewModel = hiltViewModel()
            model.podcastId.value = podcast.id
            IconButton(onClick = MyListAddAction(LocalContext.current, podcast, account, model, mainViewModel, model.isInMyList), enabled = !model.isInMyList.value) {
                Icon(painterResource(R.drawable.playerui_ic_playlist_add), null, tint = Color(tint.toULong()))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
