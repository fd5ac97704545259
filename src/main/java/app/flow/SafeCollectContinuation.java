/*
 * Resumes a suspended safe collect by storing the resume value and calling the owner's emit again.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for safe collect.
 */
public final class SafeCollectContinuation extends ContinuationImpl {
    // Fields
    public final SafeOwner owner;
    public Object result;
    public int labelState;

    public SafeCollectContinuation(SafeOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so emit continues from the saved label instead of
        // starting over.
        this.labelState = this.labelState | Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
