package app.ui.common

import com.google.android.exoplayer2.upstream.cache.SimpleCache

object ConnectivityScreens {

    /** The media cache: one instance per process (a cache folder can be opened only once). */
    @JvmStatic
    var cacheStore: SimpleCache? = null
}
