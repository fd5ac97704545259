/*
 * Reacts to media browser connection events in one of two modes, fixed by the constructor used. In
 * mode 0 it builds a media controller for the owning MusicServiceConnection from the browser's
 * session token on connect, and reports the outcome of each connection event through
 * connectionState. In mode 1 it handles only onConnected, working from the browser held by the D_2
 * reference and the worker's context.
 */
package app.playback

import E6.D_2
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import pl.mirilix.player.viewmodels.OneTimeScheduleWorker
import q8.Event
import result.LoadResult
import result.LoadStatus

class MediaConnectionCallback : MediaBrowserCompat.ConnectionCallback {
    /**
     * Both fields are typed Any, and each callback casts them by kind, so kind must stay paired
     * with the constructor that filled them.
     */
    private val kind: Int
    private val context: Any
    private val owner: Any

    constructor(musicServiceConnection: MusicServiceConnection, context: Context) {
        kind = 0
        this.context = context
        this.owner = musicServiceConnection
    }

    constructor(browserRef: D_2, worker: OneTimeScheduleWorker) {
        kind = 1
        this.context = browserRef
        this.owner = worker
    }

    override fun onConnected() {
        when (kind) {
            0 -> {
                Log.d("MusicServiceConnection", "CONNECTED")
                val owner = owner as MusicServiceConnection
                val ctx = context as Context
                // mediaController is assigned on the owner before the SUCCESS event is posted
                // below.
                owner.mediaController = android.support.v4.media.session.u_2(ctx, owner.mediaBrowser.c()).also {
                    it.L(androidx.mediarouter.app.q_2(2, owner))
                }
                owner.connectionState.setValue(Event(LoadResult(LoadStatus.SUCCESS, true, null)))
            }
            else -> {
                // When the cast value is null, the whole connect step for this mode is skipped.
                val browserRef = context as D_2
                (browserRef.C as android.support.v4.media.r_2?)?.let { browser ->
                    val appContext = (owner as OneTimeScheduleWorker).context
                    val token = browser.c()
                    ConcurrentHashMap<Any, Any>()
                    // A null token throws IllegalArgumentException out of onConnected before the
                    // calls below run.
                    if (token == null) {
                        throw IllegalArgumentException("sessionToken must not be null")
                    }
                    android.support.v4.media.session.l_2(appContext, token).f().f()
                    browser.b()
                }
            }
        }
    }

    override fun onConnectionFailed() {
        // Mode 1 ignores failure and suspension and changes no state.
        if (kind == 0) {
            Log.d("MusicServiceConnection", "FAILED")
            val owner = owner as MusicServiceConnection
            // Failure and suspension both post ERROR with false and a message, unlike the SUCCESS
            // event's true and null.
            owner.connectionState.setValue(Event(LoadResult(LoadStatus.ERROR, false, "Couldn't connect to media browser")))
        }
    }

    override fun onConnectionSuspended() {
        if (kind == 0) {
            Log.d("MusicServiceConnection", "SUSPENDED")
            val owner = owner as MusicServiceConnection
            owner.connectionState.setValue(Event(LoadResult(LoadStatus.ERROR, false, "The connection was suspended")))
        }
    }
}
