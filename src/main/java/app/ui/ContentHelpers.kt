/*
 * Shows one unfinished podcast download as a progress ring with a pause or resume button,
 * optionally after the podcast's title. The download being shown sits in a remembered state keyed
 * by the request id. DownloadHandlerEffect is handed that state so it can replace the pair, while
 * the title always reads the podcast passed in.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Podcast
import com.google.android.exoplayer2.offline.Download
import pl.mirilix.R
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import podcasts.DownloadHandlerEffect

/** Pieces of the podcast rows in the compiled form their decompiled callers use. */
object ContentHelpers {
    /**
     * A podcast's download while it is not finished: its progress, re-read every second from the
     * download manager (podcasts.DownloadHandlerEffect mode 0), and a button that pauses it (stop
     * reason 1) or resumes it (stop reason 0). withTitle puts the podcast's title before it.
     */
    @JvmStatic
    fun FetchedPodcastsContent(model: FetchedPodcastsViewModel, download: Download, withTitle: Boolean, podcast: Podcast, composer: Composer, changed: Int) {
        // A completed download returns before anything is composed, so the composer is left
        // untouched.
        if (download.state == Download.STATE_COMPLETED) return
        val block: @Composable () -> Unit = {
            val current = remember(download.request.id) { mutableStateOf(download to podcast) }
            DisposableEffect(download.request.id) { DownloadHandlerEffect(0, current, download to podcast, model)(this) }
            val shown = current.value.first
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (withTitle) {
                    Text(text = podcast.title ?: "", fontSize = 14.sp, modifier = Modifier.padding(end = 8.dp))
                }
                // Paused is read from the state's copy, not the download argument, so the icon
                // follows the latest read.
                val paused = shown.state == Download.STATE_STOPPED
                Box(contentAlignment = Alignment.Center) {
                    val percent = shown.percentDownloaded
                    // ExoPlayer reports a negative percentage while the total size is unknown;
                    // that case shows an indeterminate spinner instead.
                    if (percent >= 0f) {
                        // The ring takes a fraction, for example 42.5 percent becomes progress
                        // 0.425.
                        CircularProgressIndicator(progress = percent / 100f, modifier = Modifier.size(32.dp), strokeWidth = 2.dp)
                    } else {
                        CircularProgressIndicator(modifier = Modifier.size(32.dp), strokeWidth = 2.dp)
                    }
                    // The tap uses the request id of the stored download, and the icon shows the
                    // action a tap will take: play while stopped, pause otherwise.
                    IconButton(onClick = {
                        model.downloadManager.setStopReason(shown.request.id, if (paused) Download.STOP_REASON_NONE else 1)
                    }) {
                        Icon(
                            painter = painterResource(if (paused) R.drawable.ic_play_details else R.drawable.ic_pause_details),
                            contentDescription = stringResource(if (paused) R.string.a11y_play else R.string.a11y_pause),
                            modifier = Modifier.size(16.dp),
                        )
                    }
                }
            }
        }
        // The block runs on the caller's composer with 1 as its changed flags; the changed
        // argument is not forwarded.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
