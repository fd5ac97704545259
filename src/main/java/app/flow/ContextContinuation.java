/*
 * Wraps a continuation so that code resuming it sees a substitute coroutine context.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * Continuation wrapper that provides a replacement coroutine context.
 */
public final class ContextContinuation implements Continuation, CoroutineStackFrame {
    // Fields
    public final Continuation delegate;
    public final CoroutineContext context;

    public ContextContinuation(Continuation delegate, CoroutineContext ctx) {
        this.delegate = delegate;
        this.context = ctx;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // Debug stack walks reach the caller only when the delegate is itself a stack frame;
        // otherwise the chain ends here.
        return (this.delegate instanceof CoroutineStackFrame) 
            ? (CoroutineStackFrame) this.delegate 
            : null;
    }

    // No stack trace element is provided.
    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final void resumeWith(Object result) {
        // The result goes through unchanged. Only the reported context differs from the
        // delegate's.
        delegate.resumeWith(result);
    }
}
