/*
 * Suspension frame for AccountFlowCollector.collect, keeping the resume value and state bits; on
 * resumption it re-enters collect with a null first argument and itself as the continuation.
 */
package app.account;

import app.radio.ui.AccountFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountCollectContinuation extends ContinuationImpl {
    public Object input;
    public int stateBits;
    public final AccountFlowCollector source;

    public AccountCollectContinuation(AccountFlowCollector source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        input = param;
        // Sets the sign bit of stateBits before re-entry, so collect can tell a resumed call from
        // a first one.
        stateBits |= Integer.MIN_VALUE;
        return source.collect(null, this);
    }
}
