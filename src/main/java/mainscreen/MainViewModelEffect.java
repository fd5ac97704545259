/*
 * A coroutine body that collects MainViewModel's eventChannel and calls reloadPlaylist for each
 * emitted Boolean.TRUE. invoke makes a fresh instance through create and runs invokeSuspend. The
 * label field then tells a resumed call whether collection had already started (1) or not (0).
 */
package mainscreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import pl.mirilix.player.viewmodels.MainViewModel;

/**
 * Launched once by the main screen: when MainViewModel sends the auto-play flag on eventChannel
 * (playback stopped after the current item), playback goes back to the live stream.
 */
public final class MainViewModelEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel mainViewModel;
    private int label;

    public MainViewModelEffect(final MainViewModel mainViewModel, final Continuation continuation) {
        super(2, continuation);
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MainViewModelEffect) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return (Continuation) new MainViewModelEffect(this.mainViewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object param) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(param);
                // Final local copy for the anonymous collector, whose emit does its work inline
                // and never suspends.
                final MainViewModel mainViewModel = this.mainViewModel;
                FlowCollector collector = new FlowCollector() {
                    @Override
                    public Object emit(Object value, Continuation continuation) {
                        // Only Boolean.TRUE reloads the playlist; false, null or any non-Boolean
                        // value is ignored without error.
                        if (Boolean.TRUE.equals(value)) {
                            mainViewModel.reloadPlaylist();
                        }
                        return Unit.INSTANCE;
                    }
                };
                // Stored before collect so the resumed continuation enters case 1 rather than
                // subscribing a second time.
                this.label = 1;
                // A shared flow's collect never returns; the effect ends only when it is cancelled.
                if (this.mainViewModel.getEventChannel().collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                // Rethrows the failure the coroutine resumed with, such as its cancellation.
                ResultKt.throwOnFailure(param);
                break;
            default:
                // Label values other than 0 and 1 never occur in a run that began through invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached only if collect finishes normally, which the effect treats as an error.
        throw new IllegalStateException("eventChannel completed");
    }
}
