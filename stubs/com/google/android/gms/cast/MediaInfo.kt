// Stand-in for the Cast SDK's MediaInfo (not served by any registry): C is the content id (url), F
// the metadata.
package com.google.android.gms.cast

class MediaInfo(@JvmField val C: String?, @JvmField val F: MediaMetadata?)
