package app.ui.pager

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A header's tap: moves the pager to page in scope, straight (kind 0) or animated (kind 1). */
class ProvideStateLambda(
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val page: Int,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (kind == 0) ScrollToPageEffect(pagerState, page) else pagerState.animateScrollToPage(page)
        }
    }
}
