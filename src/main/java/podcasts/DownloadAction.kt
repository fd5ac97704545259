package podcasts

import com.google.android.exoplayer2.offline.Download
import pl.mirilix.content.fetched.FetchedPodcastsViewModel

/**
 * Menu action for one download. Choice 1 pauses it (stop reason 1); any other choice adds its
 * request again with stop reason 0, which resumes it.
 */
class DownloadAction(
    @JvmField val model: FetchedPodcastsViewModel,
    @JvmField val download: Download,
    @JvmField val menuItemSelected: Int
) : () -> Unit {

    override fun invoke() {
        when (this.menuItemSelected) {
            0 -> this.model.downloadManager.addDownload(this.download.request, 0)
            1 -> {
                // Sets the download's stop reason to 1 (the manager's internal message 3).
                val manager = this.model.downloadManager
                val id = this.download.request.id
                manager.setStopReason(id, 1)
            }
            else -> this.model.downloadManager.addDownload(this.download.request, 0)
        }
    }
}
