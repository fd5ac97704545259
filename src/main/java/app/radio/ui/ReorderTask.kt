package app.radio.ui

import android.support.v4.media.MediaMetadataCompat
import mappers.MediaMetadataMappers
import pl.mirilix.player.viewmodels.MainViewModel
import result.LoadResult
import result.LoadStatus
import shared.ComposeRetain

/**
 * Once the music service is connected: moves the queue's items from..to to newIndex in the player
 * too (a prepare-from-id with "move", see ResultCallback), and shows the reordered queue.
 */
class ReorderTask(
    private val playlist: List<MediaMetadataCompat>,
    private val viewModel: MainViewModel,
    private val from: Int,
    private val to: Int,
    private val newIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(connected: Any?) {
        viewModel.loadState.value = LoadResult(LoadStatus.SUCCESS, playlist.map(MediaMetadataMappers::toPodcast), null)
        val mediaId = playlist[newIndex].getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: return
        viewModel.musicServiceConnection.transportControls.d(
            ComposeRetain.bundleOf("move" to true, "from" to from, "to" to to, "new" to newIndex),
            mediaId
        )
    }
}
