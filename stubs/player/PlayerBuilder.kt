// Stand-in for ExoPlayer's ExoPlayer.Builder under an invented name (ExoPlayer 2.19.1), with the
// package-private members the decompiled code sets: the media source factory supplier and the
// "build called" flag. create() hands the collected settings to the real builder.
package player

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.common.base.Supplier

class PlayerBuilder(val context: Context) {
    var sourceSupplier: Supplier<MediaSource.Factory>? = null
    var built = false

    fun create(): ExoPlayer = ExoPlayer.Builder(context).apply {
        sourceSupplier?.let { setMediaSourceFactory(it.get()) }
    }.build()
}
