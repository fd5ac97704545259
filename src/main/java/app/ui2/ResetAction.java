/*
 * A Function0 that clears a boolean MutableState to false and then runs a callback. Every kind,
 * including any value outside 0 to 3, takes the same path, so kind does not change the behaviour.
 * invoke delegates to reset.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unused")
public final class ResetAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Its value is replaced with Boolean false on each reset.
     */
    public final MutableState state;
    public final Function0 onReset;
    public final int kind;

    public ResetAction(MutableState state, Function0 function0, int kind) {
        super(0);
        this.kind = kind;
        this.state = state;
        this.onReset = function0;
    }

    /**
     * The state is cleared before onReset runs, so the callback already sees false and can set the
     * state back to true without it being overwritten here.
     */
    public final void reset() {
        switch (kind) {
            case 0: {
                state.setValue((Boolean) false);
                onReset.invoke();
                break;
            }
            case 1: {
                state.setValue((Boolean) false);
                onReset.invoke();
                break;
            }
            case 2: {
                state.setValue((Boolean) false);
                onReset.invoke();
                break;
            }
            case 3: {
                state.setValue((Boolean) false);
                onReset.invoke();
                break;
            }
            default: {
                state.setValue((Boolean) false);
                onReset.invoke();
                break;
            }
        }
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0: {
                reset();
                break;
            }
            case 1: {
                reset();
                break;
            }
            case 2: {
                reset();
                break;
            }
            case 3: {
                reset();
                break;
            }
            default: {
                reset();
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
