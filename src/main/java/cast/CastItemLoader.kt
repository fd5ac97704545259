package cast

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import pl.mirilix.player.exoplayer.MusicService

/**
 * Kind 1 loads the item on the cast player (the service's current player on the cast path) once its
 * media URL is known, starting at the given position. "error" (no URL found) loads nothing.
 */
class CastItemLoader(
    private val metadata: MediaMetadataCompat,
    private val service: MusicService,
    private val startPosition: Long,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(url: Any?) {
        val mediaUrl = url?.toString()
        if (mediaUrl.isNullOrEmpty() || mediaUrl == "error") return
        val description = metadata.description
        val item = MediaItem.Builder()
            .setMediaId(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: "")
            .setUri(mediaUrl)
            .setTag(metadata)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(description.title)
                    .setArtist(description.subtitle)
                    .setArtworkUri(description.iconUri ?: Uri.EMPTY)
                    .build()
            )
            .build()
        service.currentPlayer.setMediaItem(item, startPosition)
        service.currentPlayer.prepare()
    }
}
