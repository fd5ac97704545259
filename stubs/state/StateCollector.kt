// Stand-in for a class R8 merged from library statics, under an invented name: ensure is ExoPlayer's
// Assertions.checkState.
package state

import com.google.android.exoplayer2.util.Assertions

object StateCollector {
    @JvmStatic
    fun ensure(expression: Boolean) = Assertions.checkState(expression)
}
