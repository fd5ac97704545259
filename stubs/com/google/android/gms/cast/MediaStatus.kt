// Stand-in for the Cast SDK's MediaStatus (not served by any registry): E is the current item's id,
// j(id) the queue item with that id.
package com.google.android.gms.cast

class MediaStatus(@JvmField val E: Int, private val items: List<MediaQueueItem>) {
    fun j(itemId: Int): MediaQueueItem? = items.firstOrNull { it.itemId == itemId }
}
