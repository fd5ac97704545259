/*
 * Builds notification content from the MediaControllerCompat's current metadata. The content
 * intent is the session activity, and title and subtitle are the description's fields as strings.
 * For artwork, a valid URL goes to an asynchronous image request whose BitmapTarget reports back
 * through loadCallback. Any other value is opened as an asset path and decoded on the spot.
 * cachedArtwork links the two paths.
 */
package app.playback

import com.google.android.exoplayer2.Player
import N3.g_2
import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v4.media.session.MediaControllerCompat
import android.webkit.URLUtil
import app.compose2.BitmapTarget

class NotificationDescriptionAdapter(
    private val owner: MediaNotificationManager,
    private val mc: MediaControllerCompat
) : g_2 {

    /**
     * Holds the last loaded URL and bitmap, and it is used only while that URL matches the current
     * icon.
     */
    var cachedArtwork: Pair<String, android.graphics.Bitmap?>? = null

    override fun a(player: Player): PendingIntent? {
        return mc.sessionActivity
    }

    override fun b(
        player: Player,
        callback: v.e_2
    ): android.graphics.Bitmap {
        // The bitmap is cached before it is passed on, so the next call for the same URL returns
        // it directly.
        val loadCallback = { url: String, bitmap: android.graphics.Bitmap ->
            cachedArtwork = url to bitmap
            callback.a(bitmap)
        }
        val desc = mc.metadata.description
        val artUri = desc.iconUri
        if (URLUtil.isValidUrl("$artUri")) {
            val context = owner.context
            val imageLoader = M4.b_2.Z(context)
            val request = m2.g_2(context)
            request.c = "$artUri"
            request.d = BitmapTarget(artUri.toString(), loadCallback)
            request.H = null
            request.I = null
            request.O = 0
            imageLoader.b(request.a())
        } else {
            val context = owner.context
            try {
                // An icon such as "covers/a.png" is read from assets. A missing file or a null
                // decode is caught silently, leaving the placeholder.
                context.assets.open("$artUri").use { stream ->
                    loadCallback("$artUri", BitmapFactory.decodeStream(stream)!!)
                }
            } catch (e: Exception) {
            }
        }
        var artwork: android.graphics.Bitmap?
        val cache = cachedArtwork
        // A null icon is compared as the text "null".
        if ("$artUri" == cache?.first) {
            artwork = cachedArtwork?.second
        } else {
            artwork = null
        }
        // Without a cache match, a blank 64x64 bitmap is returned, and the real art arrives later
        // through the callback.
        return artwork
            ?: android.graphics.Bitmap.createBitmap(
                64,
                64,
                android.graphics.Bitmap.Config.ARGB_8888
            )
    }

    override fun c(player: Player): CharSequence? {
        val desc = mc.metadata.description
        // A missing title yields the text "null".
        return "${desc.title}"
    }

    override fun d(player: Player): CharSequence? {
        val desc = mc.metadata.description
        return "${desc.subtitle}"
    }
}
