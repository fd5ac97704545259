/*
 * A shared Function1 whose invoke casts its argument to Number and returns Unit with no other
 * effect; an argument that is not a Number throws ClassCastException.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpIntLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final NoOpIntLambda INSTANCE = new NoOpIntLambda(1);

    public NoOpIntLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
