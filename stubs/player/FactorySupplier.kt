// Stand-in for ExoPlayer.Builder's obfuscated supplier lambda (kind 0: hands out the media source
// factory given to setMediaSourceFactory), under an invented name.
package player

import com.google.android.exoplayer2.source.MediaSource
import com.google.common.base.Supplier

class FactorySupplier(private val kind: Int, private val factory: MediaSource.Factory) : Supplier<MediaSource.Factory> {
    override fun get(): MediaSource.Factory = factory
}
