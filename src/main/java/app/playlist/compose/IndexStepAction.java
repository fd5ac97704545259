/*
 * Calls onStep with an index one step away from the captured index. The kind picks the direction,
 * and invoke simply delegates to runStep.
 */
package app.playlist.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Plus/minus action.
 */
public final class IndexStepAction extends Lambda implements Function0 {
    // Fields
    public final int kind;
    public final Function1 onStep;
    public final int index;

    /**
     * The constructor takes index before kind, while the fields declare kind first, so check the
     * order at call sites.
     */
    public IndexStepAction(int index, int kind, Function1 onStep) {
        super(0);
        this.kind = kind;
        this.onStep = onStep;
        this.index = index;
    }

    /**
     * Kinds 0 and 1 both step down, and any other kind steps up. With index 3, kind 0 sends 2 and
     * kind 2 sends 4.
     */
    public final void runStep() {
        switch (this.kind) {
            case 0:
                this.onStep.invoke(this.index - 1);
                break;
            case 1:
                this.onStep.invoke(this.index - 1);
                break;
            default:
                this.onStep.invoke(this.index + 1);
                break;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                runStep();
                return Unit.INSTANCE;
            case 1:
                runStep();
                return Unit.INSTANCE;
            default:
                runStep();
                return Unit.INSTANCE;
        }
    }
}
