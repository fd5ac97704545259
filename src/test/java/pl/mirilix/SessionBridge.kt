/*
 * The three shadows share companion state. Every bridged setter stores its session in
 * BridgedSession.last, setQueue stores the queue in BridgedSession.queue, and each new
 * MediaController adds its shadow to BridgedController.all. Controls reach only last, so a session
 * must call a bridged setter before they do anything. Nothing here clears all, last or queue.
 */
package pl.mirilix

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Bundle
import android.content.Context
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Stands in for the system's media session service, which Robolectric leaves out (its session manager is a
 * deep proxy, so a framework MediaController and the MediaSession never hear of each other): controllers'
 * transport controls reach the in-process session, the session's state, metadata and queue reach the
 * controllers' callbacks. Use with @Config(shadows = [BridgedSession::class, BridgedController::class, BridgedControls::class]).
 */
@Implements(MediaSession::class)
class BridgedSession : ShadowMediaSession() {
    @RealObject lateinit var session: MediaSession

    @ForType(MediaSession::class)
    interface Real {
        @Direct fun setPlaybackState(state: PlaybackState?)
        @Direct fun setMetadata(metadata: MediaMetadata?)
        @Direct fun setQueue(queue: List<MediaSession.QueueItem>?)
    }

    /**
     * The session that changed its state most recently is the one that transport controls reach.
     */
    private fun real() = reflector(Real::class.java, session).also { last = session }

    @Implementation fun setPlaybackState(state: PlaybackState?) {
        real().setPlaybackState(state)
        // Each controller's stored state is set before any callback runs, so a callback that reads
        // its controller sees the new value; toList copies the callbacks in case one registers or
        // unregisters while they are being called.
        BridgedController.all.forEach { c -> c.setPlaybackState(state) }
        BridgedController.all.forEach { c -> c.callbacks.toList().forEach { it.onPlaybackStateChanged(state) } }
    }

    @Implementation fun setMetadata(metadata: MediaMetadata?) {
        real().setMetadata(metadata)
        BridgedController.all.forEach { c -> c.setMetadata(metadata) }
        BridgedController.all.forEach { c -> c.callbacks.toList().forEach { it.onMetadataChanged(metadata) } }
    }

    @Implementation fun setQueue(queue: List<MediaSession.QueueItem>?) {
        real().setQueue(queue)
        // There is one queue for all sessions: getQueue on every controller returns the latest one
        // set anywhere.
        BridgedSession.queue = queue
        BridgedController.all.forEach { c -> c.callbacks.toList().forEach { it.onQueueChanged(queue) } }
    }

    companion object {
        var last: MediaSession? = null
        var queue: List<MediaSession.QueueItem>? = null
    }
}

@Implements(MediaController::class)
class BridgedController : ShadowMediaController() {
    @Implementation override fun __constructor__(context: Context, token: MediaSession.Token) {
        super.__constructor__(context, token)
        all.add(this)
    }

    @Implementation fun getQueue(): List<MediaSession.QueueItem>? = BridgedSession.queue

    companion object {
        /**
         * LinkedHashSet keeps creation order for callback delivery and drops a repeated add; no
         * entry is ever removed.
         */
        val all = LinkedHashSet<BridgedController>()
    }
}

@Implements(MediaController.TransportControls::class)
class BridgedControls {
    /**
     * Calls the first declared MediaSession method with this name, passing a caller identity of
     * this package with zero pid and uid ahead of args. It does nothing while there is no session
     * yet, and an unknown name throws NoSuchElementException.
     */
    private fun send(name: String, vararg args: Any?) {
        val session = BridgedSession.last ?: return
        val method = MediaSession::class.java.declaredMethods.first { it.name == name }
        method.isAccessible = true
        method.invoke(session, MediaSessionManager.RemoteUserInfo("pl.mirilix", 0, 0), *args)
    }

    @Implementation fun play() = send("dispatchPlay")
    @Implementation fun pause() = send("dispatchPause")
    @Implementation fun stop() = send("dispatchStop")
    @Implementation fun seekTo(position: Long) = send("dispatchSeekTo", position)
    @Implementation fun playFromMediaId(mediaId: String, extras: Bundle?) = send("dispatchPlayFromMediaId", mediaId, extras)
    @Implementation fun prepareFromMediaId(mediaId: String, extras: Bundle?) = send("dispatchPrepareFromMediaId", mediaId, extras)
}
