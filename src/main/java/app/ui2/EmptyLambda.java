/*
 * A Function0 that does nothing and returns Unit for every kind. The two shared instances, KIND_0
 * and KIND_1, differ only in kind, and both switch branches are empty.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unused")
public final class EmptyLambda extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyLambda KIND_0 = new EmptyLambda(0);
    public static final EmptyLambda KIND_1 = new EmptyLambda(1);

    public final int kind;

    public EmptyLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
