// Stand-in for ExoPlayer's PlayerNotificationManager.BitmapCallback (ExoPlayer 2.19.1) under its
// obfuscated name: a(bitmap) is onBitmap; D is its notification manager (N3.j_2) and C the tag that
// j_2's handler (message 1) uses to hand a bitmap to it.
package v

import android.graphics.Bitmap
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class e_2(val callback: PlayerNotificationManager.BitmapCallback, @JvmField val D: N3.j_2, @JvmField val C: Int) {
    fun a(bitmap: Bitmap) = callback.onBitmap(bitmap)
}
