/*
 * A shared continuation with an empty context that discards whatever it is resumed with.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Empty continuation instance.
 */
public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation instance = new EmptyContinuation();
    public static final EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;

    @Override
    public final CoroutineContext getContext() {
        return emptyContext;
    }

    /**
     * Results are dropped.
     */
    @Override
    public final void resumeWith(Object result) {
        // Intentionally empty
    }
}
