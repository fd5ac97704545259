/*
 * Resumes a suspended engine call by storing the resume value and calling TypeUtils.execute again
 * with this continuation.
 */
package app.engine;

import app.util.TypeUtils;
import flow.phases.PhaseStep;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation class for async operations.
 */
public final class EngineContinuation extends ContinuationImpl {
    public EngineSession session;
    public PhaseStep onCancel;
    public Object result;
    public int labelState;

    public EngineContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this as a resumption, so the re-entered state machine
        // continues from labelState.
        this.labelState |= Integer.MIN_VALUE;
        return TypeUtils.execute(null, null, this);
    }
}
