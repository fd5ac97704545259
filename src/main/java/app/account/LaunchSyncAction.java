/*
 * Zero-argument action that passes the captured scope and a lambda to a5.g_2.v. The lambda runs
 * expandPlayerAltLambda on the stored BottomSheetScaffoldState with the continuation it receives.
 * invoke calls launchSync once and returns Unit.
 */
package app.account;

import androidx.compose.material.BottomSheetScaffoldState;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchSyncAction extends Lambda implements Function0 {
    public final CoroutineScope scope;
    public final BottomSheetScaffoldState repository;

    public LaunchSyncAction(final CoroutineScope coroutineScope, final BottomSheetScaffoldState repository) {
        super(0);
        this.scope = coroutineScope;
        this.repository = repository;
    }

    public final void launchSync() {
        // The lambda's first argument is ignored.
        a5.g_2.v(this.scope, null, 0, (Function2<Object, Object, Object>) (s, c) -> ExpandPlayerAltLambdaKt.expandPlayerAltLambda(repository, (Continuation) c), 3);
    }

    @Override
    public final Object invoke() {
        this.launchSync();
        return Unit.INSTANCE;
    }
}
