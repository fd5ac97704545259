// Stand-in for the Cast framework's CastSession (not served by any registry): c() is its remote
// media client.
package com.google.android.gms.cast.framework

import com.google.android.gms.cast.framework.media.RemoteMediaClient

class CastSession private constructor(private val client: RemoteMediaClient?) {
    fun c(): RemoteMediaClient? = client
}
