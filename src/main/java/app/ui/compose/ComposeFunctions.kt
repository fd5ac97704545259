package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model.Podcast
import com.google.android.exoplayer2.offline.Download
import pl.mirilix.R
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import androidx.compose.runtime.currentComposer
import app.ui.ContentHelpers

/** Composables of the my-list rows. */
object ComposeFunctions {
    /**
     * A podcast's existing download behind its swiped row: the download's progress with pause/resume
     * while it runs (ContentHelpers.FetchedPodcastsContent), the download icon once it is finished; a tap runs onClick.
     */
    @Composable
    fun downloadRow(viewModel: FetchedPodcastsViewModel, download: Download, podcast: Podcast, onClick: () -> Unit) {
        Box(Modifier.fillMaxHeight().clickable { onClick() }.padding(horizontal = 16.dp), contentAlignment = Alignment.Center) {
            if (download.state == Download.STATE_COMPLETED) {
                Icon(painterResource(R.drawable.ic_download), null)
            } else {
                ContentHelpers.FetchedPodcastsContent(viewModel, download, false, podcast, currentComposer, 0)
            }
        }
    }
}
