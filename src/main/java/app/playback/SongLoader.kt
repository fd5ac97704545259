package app.playback

import android.support.v4.media.MediaMetadataCompat
import app.model.Schedule

class SongLoader {

    var songs: List<MediaMetadataCompat> = emptyList()
    var playlist: Schedule? = null
    var currentSchedule: Schedule?
        get() = playlist
        set(value) { playlist = value }

    var callback: ((Any?) -> Unit)? = null
    var onScheduleChanged: ((Any?) -> Unit)?
        get() = callback
        set(value) { callback = value }

    private var state: Callback = Callback.STATE_CREATED

    private val listeners = ArrayList<(Boolean) -> Unit>()

    /**
     * Runs the action once the songs are loaded (true) or failed (false): now when they already
     * did, else when they do. Returns whether it ran now.
     */
    fun whenReady(action: (Boolean) -> Unit): Boolean = synchronized(listeners) {
        if (state == Callback.STATE_CREATED || state == Callback.STATE_INITIALIZING) {
            // The listeners are cleared once told, and the action is wrapped to run once.
            var done = false
            synchronized(listeners) {
                listeners += { ready ->
                    if (!done) {
                        done = true
                        action(ready)
                    }
                }
            }
            false
        } else {
            action(state == Callback.STATE_INITIALIZED)
            true
        }
    }

    fun loadSongs(song: List<MediaMetadataCompat>) {
        setState(Callback.STATE_INITIALIZING)
        this.songs = song
        setState(Callback.STATE_INITIALIZED)
    }

    /**
     * Only STATE_INITIALIZED and STATE_ERROR reach listeners, under the listeners lock, each told
     * true only for STATE_INITIALIZED; other states are stored without notifying.
     */
    private fun setState(new: Callback) {
        state = if (new == Callback.STATE_INITIALIZED || new == Callback.STATE_ERROR) {
            synchronized(listeners) {
                state = new
                listeners.forEach { it(state == Callback.STATE_INITIALIZED) }
                listeners.clear()
            }
            return
        } else {
            new
        }
    }
}
