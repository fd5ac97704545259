// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (ExoPlayer 2.19.1) under its obfuscated
// name: u is getRetryDelayMsFor, t getMinimumLoadableRetryCount.
package httpcall

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * Both retry-policy calls pass through u and t, which return the library defaults unless
 * overridden.
 */
open class g_2 : DefaultLoadErrorHandlingPolicy() {
    open fun u(loadErrorInfo: com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo): Long = super.getRetryDelayMsFor(loadErrorInfo)

    open fun t(dataType: Int): Int = super.getMinimumLoadableRetryCount(dataType)

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long = u(loadErrorInfo)

    override fun getMinimumLoadableRetryCount(dataType: Int): Int = t(dataType)
}
