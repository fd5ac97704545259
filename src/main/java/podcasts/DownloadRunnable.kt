package podcasts

import android.os.Handler
import androidx.compose.runtime.MutableState
import app.model.Podcast
import com.google.android.exoplayer2.offline.Download
import pl.mirilix.content.fetched.FetchedPodcastsViewModel

/**
 * One re-read of a download from the download manager (FetchedPodcastsViewModel.findOrAddDownload,
 * which also updates the downloads list), posted again a second later until the download is
 * finished. Mode 0 keeps the re-read pair in state; mode 1 the download's percentage (0 while it is
 * not known).
 */
class DownloadRunnable(
    @JvmField val pair: Pair<Download, Podcast>,
    @JvmField val model: FetchedPodcastsViewModel,
    @JvmField val handler: Handler,
    @JvmField val state: MutableState<*>,
    @JvmField val mode: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val current = model.findOrAddDownload(pair as Pair<Download, Any?>)
        when (mode) {
            0 -> (state as MutableState<Any?>).value = current
            else -> (state as MutableState<Any?>).value = current.first.percentDownloaded.coerceAtLeast(0f)
        }
        val downloadState = current.first.state
        if (downloadState != Download.STATE_COMPLETED && downloadState != Download.STATE_FAILED) {
            handler.postDelayed(this, 1000L)
        }
    }
}
