/*
 * Compose disposable effect that posts a DownloadRunnable for the download-podcast pair to the
 * main looper one second after the effect starts. It returns a HandlerDisposable holding the
 * handler and runnable. Choice 0 gives the runnable 0, and any other choice gives it 1.
 */
package podcasts

import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.offline.Download
import effects.HandlerDisposable
import app.model.Podcast
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DownloadHandlerEffect(
    @JvmField val menuItemSelected: Int,
    @JvmField val manager: MutableState<*>,
    @JvmField val pair: Pair<Download, Podcast>,
    @JvmField val mainViewModel: FetchedPodcastsViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {

    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return when (this.menuItemSelected) {
            0 -> {
                val handler = Handler(Looper.getMainLooper())
                val runnable = DownloadRunnable(this.pair, this.mainViewModel, handler, this.manager, 0)
                handler.postDelayed(runnable, 1000L)
                // Compose disposes this result when the effect leaves, and the handler and
                // runnable are handed to it together with the posted callback.
                HandlerDisposable(handler, 10, runnable)
            }
            else -> {
                val handler = Handler(Looper.getMainLooper())
                val runnable = DownloadRunnable(this.pair, this.mainViewModel, handler, this.manager, 1)
                handler.postDelayed(runnable, 1000L)
                HandlerDisposable(handler, 11, runnable)
            }
        }
    }
}
