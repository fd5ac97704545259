/*
 * Suspension frame for RemoteConfigFetcher.fetch. It records the resume value, sets the sign bit
 * of stateBits and re-enters fetch on delegate with itself. The owner field is left unset here.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteConfigContinuation extends ContinuationImpl {
    public int stateBits;
    public Object input;
    public RemoteConfigFetcher owner;
    public final RemoteConfigFetcher delegate;

    public RemoteConfigContinuation(RemoteConfigFetcher delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        input = param;
        stateBits |= Integer.MIN_VALUE;
        return delegate.fetch(this);
    }
}
