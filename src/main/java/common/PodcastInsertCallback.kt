package common

import android.support.v4.media.MediaMetadataCompat
import mappers.MediaMetadataMappers
import pl.mirilix.player.viewmodels.MainViewModel
import result.LoadResult
import result.LoadStatus
import shared.ComposeRetain

/**
 * Once the music service is connected, after the song source took the queue with the added items at
 * insertAt (see MainScreenLambda variant 2): shows the new queue and has the player insert the same
 * items (a prepare-from-id of the first added item with "refresh" of insertAt until the end of the
 * added ones, see ResultCallback), the counterpart of DeferredAction's "remove".
 */
class PodcastInsertCallback(
    private val playlist: List<*>,
    private val viewModel: MainViewModel,
    private val insertAt: Int,
    private val added: List<*>,
) : (Any?) -> Unit {

    override fun invoke(connected: Any?) {
        viewModel.loadState.value = LoadResult(LoadStatus.SUCCESS, playlist.map { MediaMetadataMappers.toPodcast(it as MediaMetadataCompat) }, null)
        val mediaId = (playlist[insertAt] as MediaMetadataCompat).getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        viewModel.musicServiceConnection.transportControls.d(
            ComposeRetain.bundleOf("refresh" to true, "startIndex" to insertAt, "endIndex" to insertAt + added.size),
            mediaId
        )
    }
}
