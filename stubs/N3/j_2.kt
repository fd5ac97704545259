// Stand-in for ExoPlayer's PlayerNotificationManager (ExoPlayer 2.19.1) under its obfuscated name,
// built with its constructor's form (context, channel id, notification id, description adapter,
// listener, small icon and the play, pause, stop, rewind, fast forward, previous and next icons).
// The private fields the decompiled code sets hand on to the public setters: t the media session
// token, B the small icon, D the priority; r (notification started) reads false, since every
// setter re-posts the notification itself. f is the handler whose message 1 hands a large icon
// (obj) to the bitmap callback with tag arg1. b(player) is setPlayer.
package N3

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class j_2 private constructor(
    context: Context,
    channelId: String,
    notificationId: Int,
    private val adapter: Adapter,
    notificationListener: PlayerNotificationManager.NotificationListener?,
    smallIcon: Int, play: Int, pause: Int, stop: Int, rewind: Int, fastForward: Int, previous: Int, next: Int,
) : PlayerNotificationManager(
    context, channelId, notificationId, adapter, notificationListener, null,
    smallIcon, play, pause, stop, rewind, fastForward, previous, next, null
) {
    constructor(
        context: Context, channelId: String, notificationId: Int, adapter: g_2,
        notificationListener: PlayerNotificationManager.NotificationListener?,
        smallIcon: Int, play: Int, pause: Int, stop: Int, rewind: Int, fastForward: Int, previous: Int, next: Int,
    ) : this(context, channelId, notificationId, Adapter(adapter), notificationListener,
        smallIcon, play, pause, stop, rewind, fastForward, previous, next)

    private val callbacks = HashMap<Int, BitmapCallback>()

    @JvmField
    val f = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 1) callbacks.remove(message.arg1)?.onBitmap(message.obj as Bitmap)
        true
    }

    init {
        adapter.owner = this
    }

    var t: MediaSessionCompat.Token? = null
        set(value) {
            field = value
            if (value != null) setMediaSessionToken(value)
        }

    val r: Boolean = false

    var B: Int = 0
        set(value) {
            field = value
            setSmallIcon(value)
        }

    var D: Int = 0
        set(value) {
            field = value
            setPriority(value)
        }

    fun b(player: Player?) = setPlayer(player)

    private class Adapter(val adapter: g_2) : MediaDescriptionAdapter {
        lateinit var owner: j_2
        private var tags = 0

        override fun getCurrentContentTitle(player: Player): CharSequence = adapter.c(player) ?: ""

        override fun createCurrentContentIntent(player: Player) = adapter.a(player)

        override fun getCurrentContentText(player: Player): CharSequence? = adapter.d(player)

        override fun getCurrentLargeIcon(player: Player, callback: BitmapCallback): Bitmap? {
            val tag = ++tags
            owner.callbacks[tag] = callback
            return adapter.b(player, v.e_2(callback, owner, tag))
        }
    }
}
