/*
 * Zero-argument action that hands one of four coroutine bodies, picked by index, to a5.g_2.v
 * together with the captured scope. Index 0 passes a PrefetchCoroutine, 1 player sync, 2 player
 * start, and any other value player stop. Each body is given the BottomSheetScaffoldState held in
 * store. invoke runs the same launchJob for every index and returns Unit.
 */
package app.account;

import androidx.compose.material.BottomSheetScaffoldState;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction extends Lambda implements Function0 {
    public final int index;
    public final CoroutineScope scope;
    public final BottomSheetScaffoldState store;

    public LaunchAction(final CoroutineScope coroutineScope, final BottomSheetScaffoldState store, int index) {
        super(0);
        this.index = index;
        this.scope = coroutineScope;
        this.store = store;
    }

    public final void launchJob() {
        switch (index) {
            case 0:
                // The same null, 0 and 3 arguments are passed in all four branches; only the body
                // differs.
                a5.g_2.v(scope, null, 0, new PrefetchCoroutine(store, null), 3);
                return;
            case 1:
                // These lambdas ignore their first argument and forward only the continuation, so
                // the scope object passed in has no effect on them.
                a5.g_2.v(scope, null, 0, (Function2<Object, Object, Object>) (s, c) -> PlayerSyncLambdaKt.playerSyncLambda(store, (Continuation) c), 3);
                return;
            case 2:
                a5.g_2.v(scope, null, 0, (Function2<Object, Object, Object>) (s, c) -> PlayerStartLambdaKt.playerStartLambda(store, (Continuation) c), 3);
                return;
            default:
                a5.g_2.v(scope, null, 0, (Function2<Object, Object, Object>) (s, c) -> PlayerStopLambdaKt.playerStopLambda(store, (Continuation) c), 3);
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                launchJob();
                return Unit.INSTANCE;
            case 1:
                launchJob();
                return Unit.INSTANCE;
            case 2:
                launchJob();
                return Unit.INSTANCE;
            default:
                launchJob();
                return Unit.INSTANCE;
        }
    }
}
