package podcasts

import downloads.DownloadItem
import pl.mirilix.content.fetched.FetchedPodcastsViewModel

/**
 * Menu action for one download. Choice 1 posts a removal; any other choice enqueues its request.
 */
class DownloadAction(
    @JvmField val model: FetchedPodcastsViewModel,
    @JvmField val download: DownloadItem,
    @JvmField val menuItemSelected: Int
) : () -> Unit {

    override fun invoke() {
        when (this.menuItemSelected) {
            0 -> this.model.downloadManager.enqueue(this.download.request, 0)
            1 -> {
                // Posts a removal request for this download to the manager's handler.
                val manager = this.model.downloadManager
                val id = this.download.request.id
                // pendingTasks is incremented on this thread before the message is posted.
                manager.pendingTasks++
                manager.handler.obtainMessage(3, 1, 0, id).sendToTarget()
            }
            else -> this.model.downloadManager.enqueue(this.download.request, 0)
        }
    }
}
