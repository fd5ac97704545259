/*
 * Coroutine body that logs a WEBVIEW_357 screen view for the captured context, but only when
 * enabled is false; when enabled is true it does nothing. invoke makes a fresh instance for the
 * given continuation and runs it with Unit. The body finishes without suspending.
 */
package app.account;

import android.content.Context;

import app.screen.ScreenType;
import app.ui.dialog2.AboutScreenKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Context context;

    public WebViewLauncher(final boolean enabled, final Context context, final Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WebViewLauncher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only enabled and context carry over; the value argument is dropped.
        return (Continuation) new WebViewLauncher(this.enabled, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object param) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so nothing is logged in that case.
        ResultKt.throwOnFailure(param);

        if (!this.enabled) {
            AboutScreenKt.logScreenView(ScreenType.WEBVIEW_357, this.context);
        }
        return Unit.INSTANCE;
    }
}
