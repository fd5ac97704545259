// Stand-in for the Cast framework's RemoteMediaClient (not served by any registry): d() is the
// media status.
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaStatus

class RemoteMediaClient private constructor(private val status: MediaStatus?) {
    fun d(): MediaStatus? = status
}
