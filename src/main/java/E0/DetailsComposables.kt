package E0

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.asComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model.Account
import app.model.Podcast
import app.model.Song
import com.google.android.exoplayer2.offline.Download
import pl.mirilix.R
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/** The podcast details screen's own pieces, in the compiled form N7.DetailsScreenContent calls. */
object DetailsComposables {
    /** The episode's label centred in the (sized, filled) circle the modifier gives. */
    @JvmStatic
    fun CircleLabel(modifier: Modifier, text: String, color: Long, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = {
            Box(modifier, contentAlignment = Alignment.Center) { Text(text, color = Color(color.toULong())) }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The episode's download button for patrons: downloads it, or with its download (the pair's
     * first) removes that.
     */
    @JvmStatic
    fun EpisodeActions(
        mainViewModel: MainViewModel, download: Pair<*, *>?, podcastsViewModel: FetchedPodcastsViewModel,
        account: Account?, episode: Podcast, tint: Long, enabled: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = {
            val context = LocalContext.current
            if (account?.isPatron == true) {
                IconButton(enabled = enabled, onClick = {
                    if (download == null) podcastsViewModel.downloadPodcast(context, episode)
                    else podcastsViewModel.removeDownload(download.first as Download)
                }) {
                    Icon(painterResource(R.drawable.ic_download), null, tint = Color(tint.toULong()),
                        modifier = Modifier.alpha(if (download == null) 1f else 0.5f))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A related program: its image filling the row. */
    @JvmStatic
    fun ProgramItem(modifier: Modifier, imageUrl: String?, composer: Composer, changed: Int, defaults: Int) =
        i_2.N(modifier, imageUrl, false, false, composer, 0, 12)

    /** A played song: its hour, artist and title; the last row of a preview (faded) tells more are held back. */
    @JvmStatic
    fun SongRow(song: Song, previewEnd: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp).alpha(if (previewEnd) 0.4f else 1f)) {
                Text(song.playHour.orEmpty(), Modifier.padding(end = 16.dp), color = Color.Gray)
                Text(listOfNotNull(song.artist, song.song).joinToString(" - "), color = Color.White)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The modifier composed with factory, a composed-modifier factory (a clickable one). */
    @JvmStatic
    fun withClick(modifier: Modifier, factory: Function3<*, *, *, *>): Modifier =
        modifier.composed(factory = factory.asComposable<@Composable Modifier.() -> Modifier>())
}
