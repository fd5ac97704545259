package app.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tab label's composed click modifier (RadioContentLambda case 3): a tap scrolls the pager to the
 * tab's position in scope. Kind 0 is the only one written.
 */
class TabClickModifierFactory(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val position: Int,
    private val kind: Int
) : E6.p_2<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (modifier as Modifier).clickable { scope.launch { pagerState.animateScrollToPage(position) } }
}
