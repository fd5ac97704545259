package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state machine for flow collection.
 * Tracks suspension points and resume values during flow collector execution.
 */
public final class FlowCollectContinuation extends ContinuationImpl {
    // Fields
    public final EmitterFlow owner;
    public int labelState;
    public Object savedValue;
    public EmitterFlow flow;
    public Object result;

    public FlowCollectContinuation(EmitterFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resume value and sets the sign bit of labelState before re-entering emit. The
        // value argument is passed as null.
        labelState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
