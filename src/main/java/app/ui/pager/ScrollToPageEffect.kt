/*
 * Jumps the pager straight to a page without animating.
 */
package app.ui.pager

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPageEffect(pagerState: PagerState, page: Int) {
    pagerState.scrollToPage(page)
}
