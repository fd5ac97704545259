/*
 * A fold operation over an emission's coroutine context. It checks each element against the
 * element under the same key in the owner's context and counts the matches. For a non-Job element,
 * a different instance gives Integer.MIN_VALUE instead of a count. For the Job, it walks up the
 * parent chain and throws IllegalStateException unless the walk reaches the owner's Job.
 */
package app.flow;

import N6.v0_2;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Flow invariant checker.
 * Ensures flow emissions only happen in the correct coroutine context.
 */
public final class FlowInvariantChecker extends Lambda implements Function2 {
    // Fields
    public final FlowOwner owner;

    public FlowInvariantChecker(FlowOwner owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object count, Object element) {
        int invariantCount = ((Number) count).intValue();
        CoroutineContext.Element ctxElement = (CoroutineContext.Element) element;

        CoroutineContext.Key key = ctxElement.getKey();
        CoroutineContext.Element collectorElement = this.owner.context.get(key);

        // Every key except Job needs the exact same element instance. For example, two separate
        // dispatcher objects count as a mismatch even if they behave alike.
        if (key != Job.Key) {
            return (ctxElement != collectorElement)
                ? Integer.MIN_VALUE
                : invariantCount + 1;
        }

        // Job invariant enforcement
        Job collectionJob = (Job) collectorElement;
        Job upstreamJob = (Job) ctxElement;
        Job effectiveParent = upstreamJob;

        // The walk climbs only through S6.w_2 instances, moving to the parent found through the
        // handle stored in v0_2.D. It stops at the owner's Job, at null, or at a Job of any other
        // type.
        while (true) {
            if (effectiveParent == null) {
                effectiveParent = null;
                break;
            }
            if (effectiveParent == collectionJob || !(effectiveParent instanceof S6.w_2)) {
                break;
            }

            v0_2 scope = (v0_2) effectiveParent;
            ChildHandle handle = (ChildHandle) v0_2.D.get(scope);
            if (handle != null) {
                effectiveParent = handle.getParent();
            } else {
                effectiveParent = null;
            }
        }

        // If the owner's context has no Job, the walk passes only when it ends at null. A plain
        // upstream Job with no collector Job throws.
        if (effectiveParent != collectionJob) {
            throw new IllegalStateException((
                "Flow invariant is violated:\n" +
                "\t\tEmission from another coroutine is detected.\n" +
                "\t\tChild of " + effectiveParent + ", expected child of " + collectionJob + ".\n" +
                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            ).toString());
        }

        // A missing collector Job does not add to the count.
        return (collectionJob != null) ? invariantCount + 1 : invariantCount;
    }
}
