package controls

import android.support.v4.media.MediaMetadataCompat
import app.playback.SongLoader

/** The queue edits the music service takes through prepare-from-id extras ("move", "remove", "refresh"). */
interface QueueControls {
    val selection: SongLoader

    fun onMove(from: Int, to: Int, newIndex: Int)

    fun onRemove(from: Int, to: Int)

    fun onRefresh(startIndex: Int, endIndex: Int)

    fun onSelect(item: MediaMetadataCompat?, playWhenReady: Boolean)
}
