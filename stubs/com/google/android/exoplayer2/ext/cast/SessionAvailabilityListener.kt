// Stand-in for ExoPlayer's cast extension SessionAvailabilityListener (extension-cast 2.19.1 needs
// the Cast framework, which no registry serves).
package com.google.android.exoplayer2.ext.cast

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()

    fun onCastSessionUnavailable()
}
