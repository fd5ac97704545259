// Stand-in for androidx.media's MediaBrowserCompat under its obfuscated name: c() is
// getSessionToken, b() disconnect, a its implementation, whose a(callback) unsubscribes the
// callback from the root node "root_id" (the only node the app unsubscribes from).
package android.support.v4.media

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat

class r_2(context: Context, serviceComponent: ComponentName, callback: MediaBrowserCompat.ConnectionCallback, rootHints: Bundle?) {

    val browser = MediaBrowserCompat(context, serviceComponent, callback, rootHints)

    @JvmField
    val a = Impl()

    fun connect() = browser.connect()

    val isConnected: Boolean
        get() = browser.isConnected

    fun b() = browser.disconnect()

    fun c(): MediaSessionCompat.Token = browser.sessionToken

    fun subscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) = browser.subscribe(parentId, callback)

    inner class Impl {
        fun a(callback: MediaBrowserCompat.SubscriptionCallback) = browser.unsubscribe("root_id", callback)
    }
}
