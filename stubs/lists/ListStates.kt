// Stands in for lists.ListStates, an invented readable name of foundation's LazyListStateKt:
// rememberListState is rememberLazyListState in its compiled form (X1.f_2.q0).
package lists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer

object ListStates {
    @JvmStatic
    fun rememberListState(firstVisibleItemIndex: Int, composer: Composer, defaults: Int): LazyListState =
        X1.f_2.q0(firstVisibleItemIndex, composer, defaults)
}
