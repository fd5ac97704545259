// Stand-in for ExoPlayer's Util under an invented name (ExoPlayer 2.19.1): areSame is Util.areEqual.
package compat

import com.google.android.exoplayer2.util.Util

object MediaUtil {
    @JvmStatic
    fun areSame(a: Any?, b: Any?): Boolean = Util.areEqual(a, b)
}
