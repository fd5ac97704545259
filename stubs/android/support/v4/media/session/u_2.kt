// Stand-in for androidx.media's MediaControllerCompat under its obfuscated name: L registers a
// callback, f() gives the transport controls (a pause, b play, c playFromMediaId, d
// prepareFromMediaId, e seekTo, f stop).
package android.support.v4.media.session

import android.content.Context
import android.support.v4.media.MediaMetadataCompat

open class u_2(context: Context, token: MediaSessionCompat.Token) {

    val controller = MediaControllerCompat(context, token)

    fun L(callback: MediaControllerCompat.Callback) = controller.registerCallback(callback)

    fun f(): Controls = Controls(controller.transportControls)

    val playbackState: PlaybackStateCompat?
        get() = controller.playbackState

    val metadata: MediaMetadataCompat?
        get() = controller.metadata

    val queue: List<MediaSessionCompat.QueueItem>?
        get() = controller.queue

    class Controls(val controls: MediaControllerCompat.TransportControls) {
        fun a() = controls.pause()
        fun b() = controls.play()
        fun c(extras: android.os.Bundle?, mediaId: String) = controls.playFromMediaId(mediaId, extras)
        fun d(extras: android.os.Bundle?, mediaId: String) = controls.prepareFromMediaId(mediaId, extras)
        fun e(position: Long) = controls.seekTo(position)
        fun f() = controls.stop()
    }
}
