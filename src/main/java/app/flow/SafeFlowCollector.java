package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Scope coroutine used while collecting a flow.
 */
public final class SafeFlowCollector extends S6.w_2 {

    public SafeFlowCollector(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    /**
     * An IgnoredCancellationException counts as handled.
     */
    @Override
    public final boolean G(Throwable exception) {
        // IgnoredCancellationException counts as handled without calling B. Every other exception
        // defers to B.
        return exception instanceof IgnoredCancellationException || B(exception);
    }
}
