// Stand-in for ExoPlayer's cast extension CastPlayer (extension-cast 2.19.1 needs the Cast framework,
// which no registry serves). Its cast context never has a session here, so the player is idle with
// no commands available, and isCastSessionAvailable stays false.
package com.google.android.exoplayer2.ext.cast

import android.os.Looper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.gms.cast.framework.CastContext

class CastPlayer(
    private val castContext: CastContext,
    private val mediaItemConverter: MediaItemConverter = DefaultMediaItemConverter(),
) : SimpleBasePlayer(Looper.getMainLooper()) {

    private var sessionAvailabilityListener: SessionAvailabilityListener? = null

    val isCastSessionAvailable: Boolean
        get() = castContext.a().c() != null

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {
        sessionAvailabilityListener = listener
    }

    override fun getState(): State =
        State.Builder()
            .setAvailableCommands(Player.Commands.EMPTY)
            .setPlaybackState(Player.STATE_IDLE)
            .build()
}
