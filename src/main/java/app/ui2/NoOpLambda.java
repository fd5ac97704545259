/*
 * A Function1 that ignores its argument apart from a cast and returns Unit; there are four shared
 * instances, one per kind. Kind 0 casts the argument to Number and reads intValue, so null or a
 * non-number throws. Kind 1, and any kind outside 0 to 2, casts to ErrorResponseBody, which lets
 * null through but throws for other types. Kind 2 accepts anything.
 */
package app.ui2;

import app.model.ErrorResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unused")
public final class NoOpLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final NoOpLambda KIND_0 = new NoOpLambda(0);
    public static final NoOpLambda KIND_1 = new NoOpLambda(1);
    public static final NoOpLambda KIND_2 = new NoOpLambda(2);
    public static final NoOpLambda KIND_3 = new NoOpLambda(3);


    public final int kind;

    public NoOpLambda(final int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object v) {
        switch (kind) {
            case 0: {
                ((Number) v).intValue();
                return Unit.INSTANCE;
            }
            case 1: {
                v = (ErrorResponseBody) v;
                return Unit.INSTANCE;
            }
            case 2: {
                return Unit.INSTANCE;
            }
            default: {
                v = (ErrorResponseBody) v;
                return Unit.INSTANCE;
            }
        }
    }
}
