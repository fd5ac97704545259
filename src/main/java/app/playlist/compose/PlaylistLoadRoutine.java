/*
 * A suspend block that logs a playlist screen view for the captured context. It finishes in a
 * single step without suspending.
 */
package app.playlist.compose;

import android.content.Context;

import app.screen.ScreenType;
import app.ui.dialog2.AboutScreenKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Effects.
 */
public final class PlaylistLoadRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fields
    public final Context context;

    public PlaylistLoadRoutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Each call builds a fresh instance bound to the given continuation and runs it straight
        // through with Unit.
        return ((PlaylistLoadRoutine) create(a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object a, Continuation continuation) {
        // The first argument is ignored, and only the context carries over.
        return new PlaylistLoadRoutine(this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any logging.
        ResultKt.throwOnFailure(result);
        // Logging happens once per run, with no check for an earlier run.
        AboutScreenKt.logScreenView(ScreenType.PLAYLIST, this.context);
        // Unit is returned directly, so callers never see the suspension marker.
        return Unit.INSTANCE;
    }
}
