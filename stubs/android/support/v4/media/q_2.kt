// Stand-in for androidx.media's MediaBrowserCompat.SubscriptionCallback under its obfuscated name:
// a(parentId, children) is onChildrenLoaded.
package android.support.v4.media

open class q_2 : MediaBrowserCompat.SubscriptionCallback() {

    open fun a(parentId: String, children: ArrayList<*>) {}

    override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) =
        a(parentId, ArrayList(children))
}
