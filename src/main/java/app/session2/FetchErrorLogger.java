/*
 * Coroutine body that logs an error message under the SessionConfigFetcher tag. invoke casts its
 * first argument to String, and create stores it in message on a fresh arity-2 instance. That
 * instance then runs once with Unit.
 */
package app.session2;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchErrorLogger extends SuspendLambda implements Function2 {
    public Object message;

    @Override
    public final Object invoke(Object message, Object continuation) {
        // A non-String first argument throws ClassCastException before any instance is made.
        return ((FetchErrorLogger)this.create((String) message, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FetchErrorLogger instance = new FetchErrorLogger(2, continuation);
        instance.message = value;
        return instance;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(param);
        String msg = (String)message;
        // By string concatenation, a null message is logged as the text null.
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + msg);
        return Unit.INSTANCE;
    }

    public FetchErrorLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
