/*
 * Forwards each value it receives to the upstream's collect.
 */
package app.flow;

import app.cache.stream.UpstreamFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Collector delegate bound to an upstream.
 */
public final class CollectorDelegate implements Q6.h_2 {
    // Fields
    public final UpstreamFlow upstream;

    public CollectorDelegate(UpstreamFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object d(Object value, Continuation continuation) {
        Object result = this.upstream.collect(value, continuation);
        // The suspension marker is passed back as is, so the caller suspends too; any other result
        // becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
