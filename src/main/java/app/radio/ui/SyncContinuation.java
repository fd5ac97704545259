/*
 * Tracks the suspended state of a RepositoryCore.reload call. When resumed, invokeSuspend keeps
 * the resumed value in value and calls reload(0L, this) again, so the call continues from this
 * object's label.
 */
package app.radio.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public long result;
    public Object value;
    public int label;
    public final RepositoryCore repository;

    public SyncContinuation(RepositoryCore repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        value = o;
        // Flags the continuation as resumed before re-entering the suspending call.
        label |= 0x80000000;
        return repository.reload(0L, this);
    }
}
