package podcasts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Podcast
import com.google.android.exoplayer2.offline.Download
import kotlinx.coroutines.delay
import pl.mirilix.R
import pl.mirilix.content.fetched.FetchedPodcastsViewModel

/**
 * A podcast's download while it is not finished: its progress (read again every second from the
 * download manager through findOrAddDownload), and a button that pauses it (stop reason 1) or resumes
 * it (stop reason 0). withTitle puts the podcast's title before it.
 */
@Composable
fun DownloadStatus(pair: Pair<Download, Podcast>, model: FetchedPodcastsViewModel, withTitle: Boolean) {
    var current by remember(pair.first.request.id) { mutableStateOf(pair) }
    LaunchedEffect(pair.first.request.id) {
        while (current.first.state != Download.STATE_COMPLETED && current.first.state != Download.STATE_FAILED) {
            delay(1000L)
            @Suppress("UNCHECKED_CAST")
            current = model.findOrAddDownload(current as Pair<Download, Any?>) as Pair<Download, Podcast>
        }
    }
    val download = current.first
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (withTitle) {
            Text(text = current.second.title ?: "", fontSize = 14.sp, modifier = Modifier.padding(end = 8.dp))
        }
        val paused = download.state == Download.STATE_STOPPED
        Box(contentAlignment = Alignment.Center) {
            val percent = download.percentDownloaded
            if (percent >= 0f) {
                CircularProgressIndicator(progress = percent / 100f, modifier = Modifier.size(32.dp), strokeWidth = 2.dp)
            } else {
                CircularProgressIndicator(modifier = Modifier.size(32.dp), strokeWidth = 2.dp)
            }
            IconButton(onClick = {
                model.downloadManager.setStopReason(download.request.id, if (paused) Download.STOP_REASON_NONE else 1)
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
