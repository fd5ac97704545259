// Stand-in for the Cast SDK's MediaQueueItem (not served by any registry): C is its media info.
package com.google.android.gms.cast

class MediaQueueItem(val itemId: Int, @JvmField val C: MediaInfo?)
