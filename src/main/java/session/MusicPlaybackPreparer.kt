package session

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.connectivity.ResultCallback
import app.playback.SongLoader
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import controls.QueueControls

/**
 * The media session's preparer: a media id (with extras) prepares the song source's queue at that
 * item, or edits the queue when the extras say "move", "remove" or "refresh" (see ResultCallback).
 * Preparing waits until the song source has its songs.
 */
class MusicPlaybackPreparer(
    override val selection: SongLoader,
    private val prepare: (Any?, Any?) -> Any?,
    private val refresh: (Any?, Any?) -> Any?,
    private val move: (Any?, Any?, Any?) -> Any?,
    private val remove: (Any?, Any?) -> Any?,
) : MediaSessionConnector.PlaybackPreparer, QueueControls {

    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

    override fun onPrepare(playWhenReady: Boolean) = Unit

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        selection.whenReady { ResultCallback(1, mediaId, extras, this).invoke(it) }
    }

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean = false

    override fun onMove(from: Int, to: Int, newIndex: Int) {
        move(from, to, newIndex)
    }

    override fun onRemove(from: Int, to: Int) {
        remove(from, to)
    }

    override fun onRefresh(startIndex: Int, endIndex: Int) {
        refresh(startIndex, endIndex)
    }

    override fun onSelect(item: MediaMetadataCompat?, playWhenReady: Boolean) {
        prepare(item, playWhenReady)
    }
}
