// Stand-in for ExoPlayer's ExoPlayerImpl under an invented name (ExoPlayer 2.19.1): the player that
// PlayerBuilder builds, with the internal members whose inlined bodies the decompiled code runs.
// Each internal step hands on to the public call that performs it in the real player:
// the audio attributes with audio focus (setAudioAttributes(attributes, true)), becoming-noisy
// handling, and the wake and wifi locks (the wake mode). It is also the app's H2.e_2 (BasePlayer) and H2.I_2 (ExoPlayerImpl's internals).
package player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes

class PlayerEngine private constructor(val player: ExoPlayer) : ExoPlayer by player, H2.e_2, H2.I_2 {

    constructor(builder: PlayerBuilder) : this(builder.create())

    var released = false
        private set

    override var E = 0

    override val k = H2.I_2.Internal(this)

    /** The attributes last applied; the real player applies them with audio focus handling. */
    var audioSettings: AudioAttributes
        get() = player.audioAttributes
        set(value) {
            player.setAudioAttributes(value, true)
        }

    /** Event queue of the player's listeners: the real player informs its listeners itself. */
    val listeners = Listeners()

    /** Audio focus: the real player's setAudioAttributes(attributes, true) hands them to its focus manager. */
    val focusManager = FocusManager()

    /** Track selector: the real player's setAudioAttributes hands them to its track selector. */
    val selector = Selector()

    val noisyHandler = NoisyHandler()

    private var wakeMode = C.WAKE_MODE_NONE
    val wakeLock = Lock(C.WAKE_MODE_LOCAL)
    val wifiLock = Lock(C.WAKE_MODE_NETWORK)

    /** The real player checks that it is called on its application thread. */
    fun verifyThread() {
        player.applicationLooper
    }

    /** Renderer messages are sent by the real player when its attributes change. */
    fun sendRendererMessage(trackType: Int, messageType: Int, payload: Any?) {}

    /** The real player updates playWhenReady from the focus result inside setAudioAttributes. */
    fun updatePlayWhenReady(focusResult: Int, reason: Int, playWhenReady: Boolean) {}

    /** The repeat mode (0: off). */
    fun applyMode(mode: Int) {
        player.repeatMode = mode
    }

    override fun release() {
        released = true
        player.release()
    }

    inner class Listeners {
        fun queueEvent(eventFlag: Int, event: Any?) {}
        fun flushEvents() {}
    }

    inner class FocusManager {
        fun setAudioSettings(attributes: AudioAttributes?) {}
        fun updateFocus(playbackState: Int, playWhenReady: Boolean): Int = 1
    }

    inner class Selector {
        fun applyAudioSettings(attributes: AudioAttributes) {}
    }

    inner class NoisyHandler {
        fun setEnabled(enabled: Boolean) {
            player.setHandleAudioBecomingNoisy(enabled)
        }
    }

    inner class Lock(private val mode: Int) {
        fun setStayAwake(stayAwake: Boolean) {
            if (stayAwake && mode > wakeMode) {
                wakeMode = mode
                player.setWakeMode(mode)
            }
        }
    }
}
