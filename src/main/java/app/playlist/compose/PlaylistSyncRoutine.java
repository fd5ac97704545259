/*
 * A suspend block that keeps the schedule in step with the current position, unless an
 * auto-advance flag asks to skip one load. It runs in a single step without suspending.
 */
package app.playlist.compose;

import androidx.compose.runtime.MutableState;

import app.ui.dialog.DialogRenderer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import pl.mirilix.content.playlist.PlaylistViewModel;

/**
 * Effects.
 */
public final class PlaylistSyncRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fields
    public final PlaylistViewModel viewModel;
    public final MutableState autoAdvance;
    public final MutableState positionState;

    public PlaylistSyncRoutine(PlaylistViewModel viewModel, MutableState autoAdvance, MutableState positionState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.autoAdvance = autoAdvance;
        this.positionState = positionState;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Each call builds a fresh instance for the given continuation and runs it at once with
        // Unit.
        return ((PlaylistSyncRoutine) create(a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object a, Continuation continuation) {
        MutableState autoAdvance = this.autoAdvance;
        MutableState positionState = this.positionState;
        // The first argument is ignored. The view model and both state holders are shared, not
        // copied, so writes here reach the caller.
        return new PlaylistSyncRoutine(this.viewModel, autoAdvance, positionState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any state is read or written.
        ResultKt.throwOnFailure(result);
        MutableState autoAdvance = this.autoAdvance;
        // The load only happens while the flag is false. A true flag suppresses this one run.
        if (!(Boolean) autoAdvance.getValue()) {
            int position = DialogRenderer.readPosition(this.positionState);
            this.viewModel.loadSchedule(position);
        }
        // The flag is cleared on every run, so it skips one load at most. If it is true, one run
        // skips the load and sets it false, and the next run loads.
        autoAdvance.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
