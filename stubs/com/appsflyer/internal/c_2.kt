// Stand-in for an obfuscated lambda class R8 merged into com.appsflyer.internal: kind 10 is ExoPlayer's
// listener event that tells a Player.Listener of new audio attributes, kind 25 ProgressiveMediaSource's
// extractor factory over an ExtractorsFactory (BundledExtractorsAdapter).
package com.appsflyer.internal

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.BundledExtractorsAdapter
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.util.ListenerSet

class c_2(private val kind: Int, private val value: Any?) : ListenerSet.Event<Player.Listener>, ProgressiveMediaExtractor.Factory {
    override fun invoke(listener: Player.Listener) {
        when (kind) {
            10 -> listener.onAudioAttributesChanged(value as AudioAttributes)
        }
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor =
        BundledExtractorsAdapter(value as ExtractorsFactory)
}
