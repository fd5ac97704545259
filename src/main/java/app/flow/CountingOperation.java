/*
 * A fold operation that counts the elements of a coroutine context.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Counts context elements while folding a context.
 */
public final class CountingOperation extends Lambda implements Function2 {
    public static final CountingOperation instance = new CountingOperation(2);

    @Override
    public final Object invoke(Object count, Object element) {
        int i = ((Number) count).intValue();
        CoroutineContext.Element ctxElement = (CoroutineContext.Element) element;
        // Each element adds one, so folding a three-element context from 0 gives 3.
        return i + 1;
    }

    public CountingOperation(int arity) {
        super(arity);
    }
}
