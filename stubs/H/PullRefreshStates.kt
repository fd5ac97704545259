// Stands in for material's pull-to-refresh state as the decompiled code reaches it: `b()`
// PullRefreshState.progress (the callers see it through `import H.*`), and rememberPullRefreshState in
// its compiled form for Y3.e_2.i0 (Java can't call its Dp-mangled name; threshold and offset stay at
// their defaults).
@file:JvmName("PullRefreshStates")
@file:OptIn(ExperimentalMaterialApi::class)

package H

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

fun PullRefreshState.b(): Float = progress

fun rememberPullRefresh(refreshing: Boolean, onRefresh: Function0<*>, composer: Composer): PullRefreshState {
    val block: @Composable () -> PullRefreshState = {
        rememberPullRefreshState(refreshing, { onRefresh.invoke() })
    }
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> PullRefreshState)(composer, 1)
}
