// Stand-in for androidx.media's MediaBrowserServiceCompat.Result (the answer to a media browser's
// request for a node's children) under its obfuscated name: d(items) is sendResult.
package q1

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat

typealias r_2 = MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>

@Suppress("UNCHECKED_CAST")
fun r_2.d(items: Any?) = sendResult(items as List<MediaBrowserCompat.MediaItem>?)
