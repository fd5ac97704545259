// Stands in for the R8-obfuscated class Y3.e_2, merged from Compose runtime's SnapshotState and
// geometry pieces: `k0` rememberUpdatedState (compiled form), `d0` mutableStateOf(value, policy),
// `M` derivedStateOf, `l0` snapshotFlow, `k` Offset(x, y) as a packed long, `i` navigation-compose's
// NavHost(navController, startDestination, …, builder) in its compiled form (masks handed on), `i0`
// material's rememberPullRefreshState(refreshing, onRefresh); ExoPlayer's Assertions:
// `A` checkState, `v` checkArgument.
package Y3;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.OffsetKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class e_2 {
    private e_2() {
    }

    public static State k0(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static MutableState d0(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static State M(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    public static Flow l0(Function0 block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    public static long k(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    public static void A(boolean expression) {
        com.google.android.exoplayer2.util.Assertions.checkState(expression);
    }

    public static void v(boolean expression) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(expression);
    }

    public static void i(NavHostController navController, String startDestination, Modifier modifier,
                         Alignment contentAlignment, String route, Function1 enterTransition, Function1 exitTransition,
                         Function1 popEnterTransition, Function1 popExitTransition, Function1 builder,
                         Composer composer, int changed, int defaults) {
        NavHostKt.NavHost(navController, startDestination, modifier, contentAlignment, route, enterTransition,
                exitTransition, popEnterTransition, popExitTransition, builder, composer, changed, defaults);
    }

    public static PullRefreshState i0(boolean refreshing, Function0 onRefresh, Composer composer) {
        return H.PullRefreshStates.rememberPullRefresh(refreshing, onRefresh, composer);
    }
}
