/*
 * A ChannelFlow that keeps a channel and collects by running a ProducerCollectBlock through
 * DialogRenderer.runCollect. fuse builds a new instance with the same channel and producer.
 */
package app.flow;

import app.util.ErrorReporter;

import app.cache.flow.FlowProducer;
import app.cache.stream.BufferPolicy;
import app.ui.dialog.DialogRenderer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Flow variant that collects through a producer block.
 */
public final class ProducerFlow extends ChannelFlow {
    // Fields
    public final ErrorReporter channel;

    public ProducerFlow(ErrorReporter channel, FlowProducer flow, 
                        CoroutineContext ctx, int mode, BufferPolicy policy) {
        // The arguments reach the superclass in a different order from this constructor: mode,
        // context, policy, then producer.
        super(mode, ctx, policy, flow);
        this.channel = channel;
    }

    @Override
    public final FlowOperation fuse(CoroutineContext newCtx, int capacity, BufferPolicy onCollapse) {
        // The new capacity goes into the constructor's mode position. Channel and producer are
        // shared with this instance, not copied.
        return new ProducerFlow(this.channel, this.flow, newCtx, capacity, onCollapse);
    }

    @Override
    public final Object collect(Q6.h_2 collector, Continuation continuation) {
        Object result = DialogRenderer.runCollect(new ProducerCollectBlock(this, collector, null), continuation);
        // The suspension marker passes through; any finished result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
