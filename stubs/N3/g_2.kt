// Stand-in for ExoPlayer's PlayerNotificationManager.MediaDescriptionAdapter (ExoPlayer 2.19.1) under
// its obfuscated name: a the content intent, b the large icon (v.e_2 the bitmap callback), c the
// title, d the text.
package N3

import android.app.PendingIntent
import android.graphics.Bitmap
import com.google.android.exoplayer2.Player

interface g_2 {
    fun a(player: Player): PendingIntent?

    fun b(player: Player, callback: v.e_2): Bitmap?

    fun c(player: Player): CharSequence?

    fun d(player: Player): CharSequence?
}
