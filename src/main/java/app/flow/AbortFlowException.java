/*
 * A CancellationException that remembers which collector aborted a flow.
 */
package app.flow;

import java.util.concurrent.CancellationException;

/**
 * Internal signal to exit collect earlier without error.
 */
public final class AbortFlowException extends CancellationException {
    // Fields
    public final transient kotlinx.coroutines.flow.FlowCollector collector;

    public AbortFlowException(kotlinx.coroutines.flow.FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    /**
     * Stack capture is skipped, so throwing this exception costs almost nothing.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
