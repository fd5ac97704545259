/*
 * Coroutine body that reloads continue-listening data through a
 * SegmentScreenContinueListeningViewModel, but only in one playback state. invokeSuspend finishes
 * in one step without suspending. invoke uses create to build a fresh instance for the caller's
 * continuation and runs it with Unit. Unlike ContinueListeningCoroutine, whether the load happens
 * depends on the captured PlaybackStateCompat.
 */
package app.player.ui;

import android.content.Context;
import android.support.v4.media.session.PlaybackStateCompat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import pl.mirilix.player.ui.SegmentScreenContinueListeningViewModel;

public final class ResumeContinueListeningCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SegmentScreenContinueListeningViewModel viewModel;
    public final PlaybackStateCompat playbackState;
    public final Context context;

    public ResumeContinueListeningCoroutine(PlaybackStateCompat state, SegmentScreenContinueListeningViewModel viewModel,
                                        Context context, Continuation continuation) {
        super(2, continuation);
        this.playbackState = state;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the playback state is checked.
        ResultKt.throwOnFailure(result);
        // Reload only while playback is paused
        if (playbackState != null && playbackState.getState() == 2) {
            viewModel.loadContinueListening(context);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResumeContinueListeningCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResumeContinueListeningCoroutine(playbackState, viewModel, context, continuation);
    }
}
