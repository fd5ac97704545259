/*
 * Suspension frame for SessionRefresher.refresh that keeps the resume value and state bits. On
 * resumption it re-enters refresh with null for both leading arguments and itself as the
 * continuation.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionRefreshContinuation extends ContinuationImpl {
    public int stateBits;
    public Object input;
    public final SessionRefresher owner;

    public SessionRefreshContinuation(SessionRefresher refresher, Continuation continuation) {
        super(continuation);
        this.owner = refresher;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        input = param;
        stateBits |= Integer.MIN_VALUE;
        return owner.refresh(null, null, this);
    }
}
