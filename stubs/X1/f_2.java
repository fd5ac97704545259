// Stands in for the R8-obfuscated class X1.f_2 (foundation's LazyListState file, merged with other
// pieces): `q0` rememberLazyListState in its compiled form; R8 dropped the scroll offset, which its
// callers leave at its default (mask bit 2); `g0` material's Modifier.pullRefresh(state).
package X1;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material.pullrefresh.PullRefreshKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class f_2 {
    private f_2() {
    }

    public static LazyListState q0(int firstVisibleItemIndex, Composer composer, int defaults) {
        return LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, 0, composer, 0, defaults | 2);
    }

    public static Modifier g0(Modifier modifier, PullRefreshState state) {
        return PullRefreshKt.pullRefresh(modifier, state, true);
    }
}
