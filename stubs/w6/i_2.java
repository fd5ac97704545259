// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name (a suspend
// lambda's base class): e is create, h is invokeSuspend, K is invoke with two arguments.
package w6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation e(Object value, Continuation completion);

    public abstract Object h(Object result);

    public Object K(Object p1, Object p2) {
        throw new UnsupportedOperationException("K");
    }

    public Object invoke(Object p1, Object p2) {
        return K(p1, p2);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return e(value, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return h(result);
    }
}
