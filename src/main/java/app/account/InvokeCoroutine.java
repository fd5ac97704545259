/*
 * Runs a Function0 as a coroutine body. invoke creates a copy bound to the given continuation and
 * runs it with Unit, which calls the action once and completes. The scope argument is only cast,
 * never used, and the body has no suspension point.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public InvokeCoroutine(final Function0 action, final Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InvokeCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return (Continuation) new InvokeCoroutine(this.action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object param) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the action is not run in that case.
        ResultKt.throwOnFailure(param);

        Function0 action = this.action;
        action.invoke();
        return Unit.INSTANCE;
    }
}
