/*
 * Coroutine step that turns each LoadResult from a flow into a UiState, writes it to a shared
 * MutableState and then calls the matching callback. invoke makes a fresh copy through create,
 * which stores the incoming result in value, and then runs invokeSuspend on that copy. Each result
 * is therefore handled by its own instance, while the state and the callbacks are shared. The step
 * never suspends and returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import app.events.ErrorEvent;
import app.events.LoadResult;
import app.events.LoadingEvent;
import app.events.SuccessEvent;

import uistate.UiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("unused")
public final class CollectFlow extends SuspendLambda implements Function2<LoadResult, Continuation<Unit>, Object> {
    public final MutableState state;
    /**
     * The result being handled; create sets it before invokeSuspend reads it.
     */
    public Object value;
    public final Function0 onLoading;
    public final Function1 onError;
    public final Function1 onSuccess;

    public CollectFlow(MutableState state, Function0 onLoading, Function1 onError, Function1 onSuccess, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.onLoading = onLoading;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    public Object invoke(LoadResult loadResult, Continuation continuation) {
        return ((CollectFlow) create(loadResult, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        final CollectFlow instance = new CollectFlow(state, onLoading, onError, onSuccess, continuation);
        instance.value = obj;
        return instance;
    }

    // Mirrors each load result into the UI state and notifies the matching callback.
    @Override
    public Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Through invoke the argument is Unit, so this check does not throw on that path.
        ResultKt.throwOnFailure(obj);
        final LoadResult loadResult = (LoadResult) value;
        if (loadResult instanceof LoadingEvent) {
            // The state is written before each callback runs, so a callback that reads the state
            // already sees the new value.
            state.setValue(new UiState(null, true, null, null));
            onLoading.invoke();
        } else {
            Object obj2;
            if (loadResult instanceof ErrorEvent) {
                // The state gets loadResult.error, while onError gets loadResult.payload, which is
                // a different field.
                state.setValue(new UiState(null, false, loadResult.error, null));
                Function1 function1 = onError;
                obj2 = loadResult.payload;
                function1.invoke(obj2);
            } else {
                if (loadResult instanceof SuccessEvent) {
                    obj = loadResult.data;
                    // A SuccessEvent with null data changes nothing: there is no state write and
                    // no callback. Any other LoadResult type is ignored in the same way.
                    if (obj != null) {
                        obj2 = obj;
                        state.setValue(new UiState(obj2, false, null, null));
                        onSuccess.invoke(obj2);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
