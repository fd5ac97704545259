package app.playback

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.r_2
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.u_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import q8.Event
import result.LoadResult
import result.LoadStatus

/**
 * The app's side of the music service: a media browser connected to MusicService, the controller
 * built from its session, and what the session reports (now playing, playback state, queue).
 * One instance lives in the object graph; the service and the view models share it.
 */
class MusicServiceConnection(val context: Context) {

    val connectionState = MutableLiveData<Event<LoadResult<Boolean>>>()

    val nowPlaying: MutableState<MediaMetadataCompat?> = mutableStateOf(null)
    val playbackState: MutableState<PlaybackStateCompat?> = mutableStateOf(EMPTY_PLAYBACK_STATE)
    val queueState: MutableState<List<MediaSessionCompat.QueueItem>> = mutableStateOf(emptyList())

    /** The sleep timer runs. */
    val timerActive: MutableState<Boolean> = mutableStateOf(false)

    /** Playback stops when the current item ends (the sleep timer's "end of podcast"). */
    val mutableStopAfterCurrent: MutableState<Boolean> = mutableStateOf(false)
    val stopAfterCurrent: State<Boolean> = mutableStopAfterCurrent
    val podcastEnded: MutableState<Boolean> = mutableStopAfterCurrent

    /** Told of the access a played item needs (see requestAccess). */
    var listener: ((Any?) -> Unit)? = null

    /** Told of the item the player moved on to by itself (the previous one ended). */
    var unitListener: ((Any?) -> Unit)? = null
    val onMediaChanged: ((Any?) -> Unit)?
        get() = unitListener

    /** Also told of that item. */
    var onMediaTransition: ((Any?) -> Unit)? = null

    /** Told when the session's queue changes. */
    var queueCallback: (() -> Unit)? = null

    /**
     * Told when the player's tracks change, with the previous, current and next item's index and
     * the number of items.
     */
    var onTracksChanged: D6.d_2? = null
    val onQueueChanged: D6.d_2?
        get() = onTracksChanged

    /** Run when playback stopped after the current item. */
    var shouldStop: (() -> Unit)? = null
    val onStoppedAfterCurrent: (() -> Unit)?
        get() = shouldStop

    private val pending = ArrayList<(Any?) -> Unit>()

    val mediaBrowser = r_2(
        context,
        ComponentName(context, "pl.mirilix.player.exoplayer.MusicService"),
        MediaConnectionCallback(this, context),
        null
    )

    lateinit var mediaController: u_2

    val transportControls: u_2.Controls
        get() = mediaController.f()

    init {
        connectionState.observeForever { event ->
            if (event.peekContent().status == LoadStatus.SUCCESS) {
                val callbacks = synchronized(pending) { pending.toList().also { pending.clear() } }
                callbacks.forEach { it(true) }
            }
        }
        mediaBrowser.connect()
    }

    /** Asks the app for the access that playing an item needs (login, patron…). */
    fun requestAccess(type: PodcastType) {
        listener?.invoke(type)
    }

    /** Reads the session's playback state again, so its position is current. */
    fun refreshProgress() {
        if (this::mediaController.isInitialized) {
            playbackState.value = mediaController.playbackState ?: EMPTY_PLAYBACK_STATE
        }
    }

    companion object {
        @JvmField
        val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
            .build()

        /** Runs the callback once the browser is connected: now, or when the connection comes. */
        @JvmStatic
        fun whenConnected(connection: MusicServiceConnection, callback: (Any?) -> Unit) {
            if (connection.mediaBrowser.isConnected && connection::mediaController.isInitialized) {
                callback(true)
            } else {
                synchronized(connection.pending) { connection.pending.add(callback) }
            }
        }

        /** A queue change for the service, sent once connected. */
        @JvmStatic
        fun dispatch(connection: MusicServiceConnection, callback: (Any?) -> Unit) = whenConnected(connection, callback)
    }
}
