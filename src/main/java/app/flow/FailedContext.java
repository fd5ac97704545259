/*
 * Wraps a context together with a Throwable. All four context operations go straight to the
 * wrapped context, so the failure field is never consulted by them.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine context that carries a failure and delegates to another context.
 */
public final class FailedContext implements CoroutineContext {
    // Fields
    public final Throwable failure;
    public final CoroutineContext context;

    public FailedContext(CoroutineContext context, Throwable failure) {
        this.failure = failure;
        this.context = context;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return context.fold(initial, operation);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return context.minusKey(key);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return context.get(key);
    }

    /**
     * The sum is built by the wrapped context, so the result is no longer a FailedContext and does
     * not carry the failure.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return context.plus(other);
    }
}
