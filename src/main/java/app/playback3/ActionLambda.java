/*
 * A no-argument function whose action on the given StateController is chosen by kind: kinds 0 and
 * 1 both call perform, and kind 2 reports whether current is non-null.
 */
package app.playback3;

import E6.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda extends p_2 implements Function0 {
    public final StateController owner;
    public final int kind;

    public ActionLambda(StateController owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    // Each kind is a separate action on the same owner.
    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                owner.perform();
                return Unit.INSTANCE;
            case 1:
                owner.perform();
                return Unit.INSTANCE;
            case 2:
                return owner.current() != null;
            default:
                // Any other kind needs the owner to be a DelegatingStateController, or this cast
                // throws ClassCastException.
                return ((DelegatingStateController) this.owner).delegate.value().isEnabled();
        }
    }
}
