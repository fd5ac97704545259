/*
 * Suspension frame for ConfigFetcher.fetch. It holds the resume value, the state bits and two
 * fields, state and suspended, that it never sets itself. On resumption it re-enters fetch with
 * itself.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public int stateBits;
    public Object input;
    public Object state;
    public V6.a_2 suspended;
    public final ConfigFetcher owner;

    public ConfigFetchContinuation(ConfigFetcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        input = param;
        stateBits |= Integer.MIN_VALUE;
        return owner.fetch(this);
    }
}
