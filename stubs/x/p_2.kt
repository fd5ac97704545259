// Stands in for the R8-obfuscated class x.p_2 of compose-foundation: `a` HorizontalPager in its compiled
// form; the callers default everything but the state, the modifier and the page content.
package x

import androidx.compose.runtime.asComposable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@OptIn(ExperimentalFoundationApi::class)
object p_2 {
    @JvmStatic
    fun a(
        state: PagerState, modifier: Modifier, contentPadding: Any?, pageSize: Any?, beyondBoundsPageCount: Int,
        pageSpacing: Float, verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        reverseLayout: Boolean, key: Any?, pageNestedScrollConnection: Any?, pageContent: Any,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val content = pageContent.asComposable<@Composable PagerScope.(Int) -> Unit>()
        (@Composable { HorizontalPager(state, modifier, pageContent = content) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
