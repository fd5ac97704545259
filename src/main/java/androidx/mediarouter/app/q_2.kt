package androidx.mediarouter.app

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.playback.MusicServiceConnection

/**
 * A merged callback class; kind 2 is MusicServiceConnection's media controller callback: it keeps
 * the connection's now playing, playback state and queue as the session reports them.
 */
class q_2(private val kind: Int, private val owner: Any) : MediaControllerCompat.Callback() {

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        val connection = owner as MusicServiceConnection
        connection.playbackState.value = state ?: MusicServiceConnection.EMPTY_PLAYBACK_STATE
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        val connection = owner as MusicServiceConnection
        // An item without an id is no item.
        val item = if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) null else metadata
        connection.nowPlaying.value = item
    }

    override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
        val connection = owner as MusicServiceConnection
        connection.queueState.value = queue.orEmpty()
        connection.queueCallback?.invoke()
    }

    override fun onSessionDestroyed() {
        val connection = owner as MusicServiceConnection
        connection.mediaBrowser.b()
    }
}
