/*
 * Continuation state for DelayedCall.run: on resume it stores the value, sets the top bit of
 * label, and re-enters run with null, 0L and itself.
 */
package app.playback3;

import u6.Continuation;

import w6.ContinuationImpl;

public final class DelayedCallContinuation extends ContinuationImpl {
    public int label;
    public final DelayedCall owner;
    public DelayedCall callback;
    public Object value;

    public DelayedCallContinuation(DelayedCall owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, 0L, this);
    }
}
