package app.playback

import app.model.Banner
import app.model.Schedule

class SongLoader {

    private var songs: List<Banner> = emptyList()
    var playlist: Schedule? = null

    var callback: ((Unit) -> Unit)? = null

    private var state: Callback = Callback.STATE_CREATED

    private val listeners = ArrayList<(Boolean) -> Unit>()

    fun loadSongs(song: List<Banner>) {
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
            }
            return
        } else {
            new
        }
    }
}
