package androidx.compose.foundation

import android.support.v4.media.MediaMetadataCompat
import mappers.MediaMetadataMappers
import pl.mirilix.player.viewmodels.MainViewModel
import result.LoadResult
import result.LoadStatus
import shared.ComposeRetain

/**
 * Kind 5, once the music service is connected: drops the interlude before the selected item and
 * the item from the player's queue too (a prepare-from-id with "remove" of index - 1..index, see
 * MainViewModel.dropPrecedingItem and ResultCallback), and shows the queue left.
 */
class DeferredAction(
    private val playlist: List<MediaMetadataCompat>,
    private val viewModel: MainViewModel,
    private val index: Int,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(connected: Any?) {
        viewModel.loadState.value = LoadResult(LoadStatus.SUCCESS, playlist.map(MediaMetadataMappers::toPodcast), null)
        val mediaId = playlist.getOrNull(index - 1)?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            ?: viewModel.nowPlayingMetadata.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            ?: return
        viewModel.musicServiceConnection.transportControls.d(
            ComposeRetain.bundleOf("remove" to true, "from" to index - 1, "to" to index),
            mediaId
        )
    }
}
