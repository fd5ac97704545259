/*
 * Supplies the MediaDescriptionCompat shown for a queue window. It tries three sources in order:
 * the service's metadata at that window, then the media of the current item on a cast remote
 * client, then a placeholder from MediaMetadataMappers.createLiveTrack with all arguments null.
 * The cast lookup is attempted only when e4.e_2.d.b returns 0.
 */
package app.playback

import H.*
import com.google.android.exoplayer2.Player
import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import mappers.MediaMetadataMappers
import pl.mirilix.player.exoplayer.MusicService

class MediaSessionQueueNavigator(private val service: MusicService) :
    P2.f_2(service.mediaSession) {

    override fun b(player: Player, windowIndex: Int): MediaDescriptionCompat {
        val metadata = MusicService.getMetadataAt(player, windowIndex)
        metadata?.description?.let { return it }
        // Otherwise describe the item currently playing on a cast session, if any.
        val castContext = if (e4.e_2.d.b(service, e4.f_2.a) == 0) {
            // Any exception while getting the cast context is treated as having no cast session.
            try {
                X3.b_2.b(service)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val remoteClient = castContext?.a()?.c()?.c()
        val desc = if (remoteClient != null) {
            n4.a_2.Z("Must be called from the main thread.")
            val status = remoteClient.d()
            val item = status?.j(status.E)
            val mi = item?.C
            mi?.let { mediaInfo ->
                val urlString = mediaInfo.C ?: ""
                val uri = Uri.parse(urlString)
                val meta = mediaInfo.F
                val title = meta?.let {
                    W3.m_2.j(1, "com.google.android.gms.cast.metadata.TITLE")
                    it.D.getString("com.google.android.gms.cast.metadata.TITLE")
                }
                val artist = meta?.let {
                    W3.m_2.j(1, "com.google.android.gms.cast.metadata.ARTIST")
                    it.D.getString("com.google.android.gms.cast.metadata.ARTIST")
                }
                // With no metadata, queueItemId is null and the template turns it into the media
                // id "null".
                val queueItemId = meta?.let {
                    W3.m_2.j(2, "com.google.android.gms.cast.metadata.QUEUE_ITEM_ID")
                    it.D.getInt("com.google.android.gms.cast.metadata.QUEUE_ITEM_ID")
                }
                // Only the first image is used, and an empty or missing list leaves the icon null.
                val images = meta?.C?.firstOrNull() as h4.a_2?
                val imageUri = images?.D

                MediaDescriptionCompat.Builder().setMediaId("$queueItemId").setTitle(title).setSubtitle(artist)
                    .setIconUri(imageUri).setMediaUri(uri).build()
            }
        } else {
            null
        }
        // The placeholder also covers a remote client whose status or current item is missing.
        return desc
            ?: MediaMetadataMappers.toMediaMetadata(MediaMetadataMappers.createLiveTrack(null, null, null, null)).description
    }
}
