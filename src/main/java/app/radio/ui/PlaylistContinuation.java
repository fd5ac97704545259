/*
 * Holds the suspended state of PlaylistRepository.load as a Kotlin coroutine continuation. On
 * resume, invokeSuspend stores the resumed value in result and calls load again with this object
 * so the call can continue.
 */
package app.radio.ui;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaylistContinuation extends ContinuationImpl {
    public PlaylistRepository owner;
    public Map cache;
    public Object result;
    public int label;
    public final PlaylistRepository source;

    public PlaylistContinuation(PlaylistRepository source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // Flags the continuation as resumed before re-entering the suspending call.
        label |= 0x80000000;
        return source.load(null, this);
    }
}
