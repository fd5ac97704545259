/*
 * Implements a three-argument function whose behaviour depends on mode, and it always returns
 * Unit. In mode 0 the arguments are integers passed on to w of the current player, after which the
 * queue metadata is rechecked. In every other mode, p1 is a media id, p2 a Boolean and p3 a
 * callback. A non-null id builds a chain of repository helpers whose flow runs in
 * service.serviceScope.
 */
package app.playback

import H2.w
import app.sync.BannerModelPrefLoader
import app.sync.ContentRepository
import app.sync.MediaByIdQuery
import app.api.ApiResponse
import app.errors.ErrorReporter
import app.sync.SafeExecute
import app.sync.TypedResultCoroutine
import flow.ContentFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.mirilix.player.exoplayer.MusicService

class MusicServiceLambda(
    val service: MusicService,
    val mode: Int,
) : E6.p_2<Any?>(3),
    D6.c_2 {

    override fun J(p1: Any?, p2: Any?, p3: Any?): Any? = when (mode) {
        0 -> {
            val i = (p1 as Number).toInt()
            val i2 = (p2 as Number).toInt()
            val i3 = (p3 as Number).toInt()
            // The move runs only when A().p() on the current player is positive, and otherwise
            // nothing happens.
            if ((service.currentPlayer as H2.e_2).A().p() > 0) {
                // The second argument is sent one higher, so p2 = 4 is sent as 5.
                service.currentPlayer.w(
                    i,
                    i2 + 1,
                    i3
                )
                with(service) {
                    checkQueueMetadata()
                }
            }
            Unit
        }
        else -> {
            val c: String? = p1 as String?
            val state = (p2 as Boolean)
            // p3 must be a one-argument function, or the cast throws ClassCastException.
            val url = p3 as (Any?) -> Unit
            // A null id skips the whole lookup and nothing is launched.
            if (c != null) {
                val repository = service.repository as ContentRepository
                val source = MediaByIdQuery(repository, c, null)
                val startPodcast = BannerModelPrefLoader(repository, null)
                val stopPodcast = TypedResultCoroutine(repository, null, 24)
                val stopRadio = SafeExecute(
                    repository,
                    true,
                    startPodcast as suspend (String) -> ApiResponse<Any?>?,
                    "media",
                    source,
                    stopPodcast as ErrorReporter,
                    true
                )
                // The id lookup feeds the retrying sync, launched in service.serviceScope, with
                // failures passed to streamErrorCoroutine along with the callback from p3.
                ContentFlow(stopRadio).onEach { streamErrorCoroutine(it, url, service) }.launchIn(service.serviceScope)
            }
            Unit
        }
    }
}
