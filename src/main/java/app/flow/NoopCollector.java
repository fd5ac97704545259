/*
 * A single shared collector whose emit does nothing and never suspends.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Collector that ignores all emitted values.
 */
public final class NoopCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    // Fields
    public static final NoopCollector instance = new NoopCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The value is discarded and Unit returns at once.
        return Unit.INSTANCE;
    }
}
