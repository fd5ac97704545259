// Stand-in for ExoPlayer's Util (ExoPlayer 2.19.1) under its obfuscated name: a(x, y) is areEqual,
// a (the field) SDK_INT.
package Q3

import com.google.android.exoplayer2.util.Util

object L_2 {
    @JvmField
    val a: Int = Util.SDK_INT

    @JvmStatic
    fun a(x: Any?, y: Any?): Boolean = Util.areEqual(x, y)
}
