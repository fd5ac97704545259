/*
 * Extends g_2 so that u returns a fixed 1000 for every load error and t returns 60 for every data
 * type.
 */
package app.playback2

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

import httpcall.g_2

class LongRetryLoadErrorPolicy : g_2(){
    override fun u(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        return 1000
    }

    override fun t(dataType: Int): Int {
        return 60
    }
}
