/*
 * Emits the schedule pager's tabs by invoking a composable lambda directly with the caller's
 * composer; each tab is selected when its index equals currentPage, and a click launches
 * animateScrollToPage in scope, since that call suspends.
 */
package player.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.schedule.AppDateLabels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The schedule pager's tab row content (kind 19): one tab per day, a click scrolls the pager to it. */
@OptIn(ExperimentalFoundationApi::class)
class H_2(
    private val tabs: List<Pair<AppDateLabels, List<*>>>,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val currentPage: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        (@Composable {
            // Only the labels are read from each pair; the tab text is the day name, a space, then
            // the sub-header date.
            tabs.forEachIndexed { index, (labels, _) ->
                Tab(
                    selected = index == currentPage,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(labels.dayName + " " + labels.dateInSubHeader) },
                )
            }
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}
