// Stands in for the R8-obfuscated class X1.f_2 (foundation's LazyListState file, merged with other
// pieces): `q0` rememberLazyListState in its compiled form; R8 dropped the scroll offset, which its
// callers leave at its default (mask bit 2).
package X1;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class f_2 {
    private f_2() {
    }

    public static LazyListState q0(int firstVisibleItemIndex, Composer composer, int defaults) {
        return LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, 0, composer, 0, defaults | 2);
    }
}
