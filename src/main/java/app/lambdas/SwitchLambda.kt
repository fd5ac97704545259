package app.lambdas

import app.model.Page
import app.model.Podcast
import app.ui.common.loadMediaItems
import pl.mirilix.player.exoplayer.MusicService
import q1.r_2

// Kind 28 (the one called, by ServiceResultHandler kind 1): the loaded playlist page of the
// podcast's program answers the browser with its podcasts, or with the podcast alone when the page
// holds none; no body is spelled out anywhere.
class SwitchLambda(
    private val service: MusicService,
    private val result: r_2,
    private val podcast: Podcast,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(page: Any?): Any? {
        loadMediaItems(service, result, (page as Page<*>).embedded?.get("podcasts")?.takeUnless { it.isEmpty() } ?: listOf(podcast))
        return Unit
    }
}
