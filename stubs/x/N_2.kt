// Stands in for the R8-obfuscated class x.N_2 of compose-foundation: `a` rememberPagerState in its compiled form.
package x

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@OptIn(ExperimentalFoundationApi::class)
object N_2 {
    /** rememberPagerState(initialPage, pageCount = pageCount) */
    @JvmStatic
    fun a(initialPage: Int, pageCount: () -> Int, composer: Composer): PagerState {
        var state: PagerState? = null
        (@Composable { state = rememberPagerState(initialPage, 0f, pageCount) } as (Composer, Int) -> Unit)(composer, 1)
        return state!!
    }
}
