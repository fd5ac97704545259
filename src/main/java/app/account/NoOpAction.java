/*
 * Function0 that does nothing and returns Unit; NO_OP is a shared zero-arity instance for places
 * that require an action.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction NO_OP = new NoOpAction(0);

    public NoOpAction(final int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
