/*
 * Coroutine step that routes each LoadResult to one of three callbacks and touches no UI state.
 * invoke builds a fresh instance through create, which stores the result in value, and then runs
 * invokeSuspend. Each result gets its own instance, while the callbacks are shared. LoadingEvent
 * calls onLoading, ErrorEvent passes its payload to onError, and SuccessEvent passes non-null data
 * to onSuccess; other LoadResult types do nothing. The step never suspends.
 */
package app.ui2;

import app.events.ErrorEvent;
import app.events.LoadResult;
import app.events.LoadingEvent;
import app.events.SuccessEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("unused")
public final class CollectFlowAlt extends SuspendLambda implements Function2<LoadResult, Continuation<Unit>, Object> {
    /**
     * The result to route; create sets it before invokeSuspend runs.
     */
    public Object value;
    public final Function0 onLoading;
    public final Function1 onError;
    public final Function1 onSuccess;

    public CollectFlowAlt(Function0 onLoading, Function1 onError, Function1 onSuccess, Continuation completion) {
        super(2, completion);
        this.onLoading = onLoading;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    public Object invoke(LoadResult loadResult, Continuation continuation) {
        return ((CollectFlowAlt) create(loadResult, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        final CollectFlowAlt instance = new CollectFlowAlt(onLoading, onError, onSuccess, continuation);
        instance.value = obj;
        return instance;
    }

    // A success without data is reported to the error callback with a null payload.
    @Override
    public Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Through invoke the argument is Unit, so this check passes.
        ResultKt.throwOnFailure(obj);
        final LoadResult loadResult = (LoadResult) value;
        if (loadResult instanceof LoadingEvent) {
            onLoading.invoke();
        } else {
            Object obj2;
            // onError can receive either an ErrorEvent payload or null from an empty success, so
            // it has to accept null.
            if (loadResult instanceof ErrorEvent) {
                Function1 function1 = onError;
                obj2 = loadResult.payload;
                function1.invoke(obj2);
            } else {
                if (loadResult instanceof SuccessEvent) {
                    obj = loadResult.data;
                    if (obj != null) {
                        obj2 = obj;
                        onSuccess.invoke(obj2);
                    } else {
                        obj2 = null;
                        onError.invoke(obj2);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
