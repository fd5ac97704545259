/*
 * Waits for a change to the download whose request id equals the podcast's id. It then detaches
 * itself and appends that download, paired with its podcast, to the model's downloads state.
 */
package podcasts

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import app.model.Podcast
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import uistate.UiState

class DownloadCompletionListener(
    @JvmField val podcast: Podcast,
    @JvmField val model: FetchedPodcastsViewModel
) : DownloadManager.Listener {

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        if (podcast.id == download.request.id) {
            downloadManager.removeListener(this)
            val current = this.model.downloads.value.data
            // A missing list is treated as empty, and the copy is wrapped in a new UiState, so the
            // old value is replaced rather than mutated.
            val downloads = ((current as List<*>?) ?: emptyList<Any?>()).toMutableList()
            downloads.add(Pair(download, podcast))
            this.model.downloads.value = UiState(downloads)
        }
    }
}
