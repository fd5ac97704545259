package mappers

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import app.model.Podcast

/**
 * Maps the app's items to what the media session and the media browser carry. Three items of the
 * player's queue are the station's own: the live stream ("1"), the closing item ("0", played from
 * the app's asset end.mp3) and the interlude between podcasts ("2", the asset medium.mp3).
 */
object MediaMetadataMappers {

    /** Where the live item plays from when the account does not pick another stream (see StreamUrlCoroutine). */
    const val LIVE_STREAM_URL = "https://stream.example/?s=android"

    /** The live stream item; an ICY title received while it plays gives its artist, title and image. */
    @JvmStatic
    fun createLiveTrack(artist: String?, title: String?, image: String?, metadata: String?): Podcast =
        Podcast(
            id = "1",
            title = title,
            subTitle = artist,
            description = metadata,
            audio = LIVE_STREAM_URL,
            image = image,
        )

    /** The closing item played after a podcast queue. */
    @JvmStatic
    fun closingItem(): Podcast = Podcast(id = "0", audio = "asset:///end.mp3")

    /** The interlude played between two podcasts of a queue. */
    @JvmStatic
    fun interludeItem(): Podcast = Podcast(id = "2", audio = "asset:///medium.mp3")

    /** The session's metadata of an item. */
    @JvmStatic
    fun toMediaMetadata(podcast: Podcast): MediaMetadataCompat =
        MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, podcast.id)
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, podcast.title)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, podcast.title)
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, podcast.subTitle ?: podcast.teamName)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, podcast.subTitle ?: podcast.teamName)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, podcast.description)
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, podcast.audio)
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, podcast.image)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, podcast.image)
            podcast.duration?.let { putLong(MediaMetadataCompat.METADATA_KEY_DURATION, it) }
        }.build()

    /** The item of the session's metadata (toMediaMetadata's inverse). */
    @JvmStatic
    fun toPodcast(metadata: MediaMetadataCompat): Podcast =
        Podcast(
            id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: "",
            title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
            subTitle = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST),
            description = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION),
            audio = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI),
            image = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI),
            duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).takeIf { it > 0 },
        )

    /** A playable media browser item of the session's metadata. */
    @JvmStatic
    fun mediaItemFromMetadata(metadata: MediaMetadataCompat): MediaBrowserCompat.MediaItem =
        MediaBrowserCompat.MediaItem(metadata.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)

    /** A playable media browser item of a podcast, with how far it was listened to when known. */
    @JvmStatic
    fun mediaItemFromPodcast(podcast: Podcast, position: Long? = null): MediaBrowserCompat.MediaItem {
        val description = toMediaMetadata(podcast).description
        val extras = Bundle()
        val duration = podcast.duration
        if (position != null && duration != null && duration > 0) {
            extras.putDouble("android.media.extra.PLAYBACK_STATUS_PROGRESS", position.toDouble() / duration)
        }
        return MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId(description.mediaId)
                .setTitle(description.title)
                .setSubtitle(description.subtitle)
                .setIconUri(description.iconUri)
                .setMediaUri(description.mediaUri)
                .setExtras(extras)
                .build(),
            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
        )
    }

    /** A browsable node of the media tree. */
    @JvmStatic
    fun mediaItem(title: String?, mediaId: String): MediaBrowserCompat.MediaItem =
        MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).build(),
            MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
        )
}
