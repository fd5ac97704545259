/*
 * Coroutine body that asks a SegmentScreenContinueListeningViewModel to load its
 * continue-listening data for a given Context. It finishes in one step without suspending:
 * invokeSuspend rethrows any failure passed in and then calls loadContinueListening. invoke uses
 * create to build a fresh copy bound to the caller's continuation and runs it. Each launch
 * therefore gets its own instance carrying the same view model and context.
 */
package app.player.ui;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import pl.mirilix.player.ui.SegmentScreenContinueListeningViewModel;

public final class ContinueListeningCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SegmentScreenContinueListeningViewModel viewModel;
    public final Context context;

    public ContinueListeningCoroutine(SegmentScreenContinueListeningViewModel viewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, so no load is started in that case.
        ResultKt.throwOnFailure(obj);
        this.viewModel.loadContinueListening(this.context);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinueListeningCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContinueListeningCoroutine(this.viewModel, this.context, continuation);
    }
}
