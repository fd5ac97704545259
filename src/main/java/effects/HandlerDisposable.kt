package effects

import android.os.Handler
import androidx.compose.runtime.DisposableEffectResult

/**
 * The end of an effect that posted runnable on handler: leaving the composition takes the runnable
 * off the handler's queue (kinds 10 and 11, podcasts.DownloadHandlerEffect's two modes, alike).
 */
class HandlerDisposable(
    @JvmField val handler: Handler,
    @JvmField val kind: Int,
    @JvmField val runnable: Runnable,
) : DisposableEffectResult {
    override fun dispose() = handler.removeCallbacks(runnable)
}
