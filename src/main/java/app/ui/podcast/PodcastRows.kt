package app.ui.podcast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model.Account
import app.model.Podcast
import app.model.PodcastList
import pl.mirilix.R
import pl.mirilix.player.viewmodels.MainViewModel

/** Podcast rows of the lists. */
object PodcastRows {
    /**
     * One row of a podcast list: its title and program; a tap runs onPlay and plays the podcast
     * within playlist; for patrons a download button runs onDownloadClick. onReorder is the list's
     * item action, which the row itself does not run.
     */
    @Composable
    fun podcastRow(
        mainViewModel: MainViewModel,
        podcast: Podcast,
        playlist: PodcastList,
        onReorder: (Podcast, Podcast) -> Unit,
        onDownloadClick: () -> Unit,
        account: Account?,
        onPlay: () -> Unit,
    ) {
        Row(
            Modifier.fillMaxWidth().clickable {
                onPlay()
                MainViewModel.playItem(mainViewModel, podcast, podcast.program, null, playlist)
            }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(podcast.title ?: "")
                podcast.program?.name?.let { Text(it) }
            }
            if (account?.isPatron == true) {
                IconButton(onClick = onDownloadClick) { Icon(painterResource(R.drawable.ic_download), null) }
            }
        }
    }
}
