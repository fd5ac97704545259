package app.flow;

import java.util.concurrent.CancellationException;

/**
 * Internal signal to exit collect earlier without error.
 */
public final class AbortFlowException extends CancellationException {
    // Fields
    public final transient Q6.h_2 collector;

    public AbortFlowException(Q6.h_2 collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    /**
     * Skips stack capture. The exception is a control-flow signal, so an empty trace keeps
     * throwing it cheap.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
