/*
 * Fills a lazy list scope with a header part from LazyItemContent, followed by a run of entries
 * drawn by PagerItemContent.
 */
package ui

import B.n0_2 as ComposableLambdaFactory
import androidx.compose.foundation.lazy.LazyListScope
import app.model.Account
import app.model.Program
import app.ui.pager.PagerItemContent
import pl.mirilix.player.viewmodels.MainViewModel

class LazyColumnContent(
    @JvmField val items: List<*>,
    @JvmField val program: Program?,
    @JvmField val model: MainViewModel,
    @JvmField val onRetry: Function0<*>?,
    @JvmField val tint: Long,
    @JvmField val episodes: List<*>?,
    @JvmField val onEpisodeClick: Function2<*, *, *>?,
    @JvmField val callbacks: Account?,
) : Function1<LazyListScope, Unit> {

    override operator fun invoke(y: LazyListScope) {
        v.y_2.a(
            y,
            ComposableLambdaFactory.u(
                LazyItemContent(program, model, onRetry, tint, episodes),
                true,
                -692859705,
            ),
        )
        // items.size is the count, and the same items go to PagerItemContent, so an empty list
        // adds nothing after the header. The header part gets episodes, and only the per-item part
        // gets the click callback and account.
        v.y_2.b(
            y,
            items.size,
            ComposableLambdaFactory.u(
                PagerItemContent(items, model, program, onEpisodeClick, callbacks, 2),
                true,
                1974256670,
            ),
        )
    }
}
