/*
 * Wraps one of four composable renderers, chosen by kind, so that invoke can run it again with a
 * given Composer. The first constructor takes a Function1 and a kind chosen by the caller; the
 * second takes a TextFieldSelectionManager and fixes the kind. Both store the object in captured,
 * and render casts it back to the type that its kind expects. Every call passes flag, and passes
 * flags | 0x1 through a_2.e1.
 */
package app.ui2;

import B.n0_2;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import androidx.compose.runtime.Composer;

import app.ui.dialog.DialogRenderer;
import app.ui.selector.TypeUtils;

import n4.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unused")
public final class ContentLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Holds either a Function1 or a TextFieldSelectionManager; only kind tells which one.
     */
    public final Object captured;
    public final boolean flag;
    public final int flags;
    /**
     * Negative values also fall to the default branch, like 3 and above.
     */
    public final int kind;

    /**
     * Kinds 0 to 2 choose which renderer gets the function. For any other kind, render casts
     * captured to TextFieldSelectionManager.
     */
    public ContentLambda(boolean flag, Function1 function, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.flag = flag;
        this.captured = function;
        this.flags = flags;
    }

    /**
     * Fixes kind at 3, so render takes the TextFieldSelectionManager branch.
     */
    public ContentLambda(TextFieldSelectionManager content, boolean flag, int flags) {
        super(2);
        kind = 3;
        this.captured = content;
        this.flag = flag;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Composer composer, Integer i) {
        {
            // All four branches make the same call; the real choice happens in render.
            switch (kind) {
                case 0: {
                    render((Composer) composer, ((Number) i).intValue());
                    break;
                }
                case 1: {
                    render((Composer) composer, ((Number) i).intValue());
                    break;
                }
                case 2: {
                    render((Composer) composer, ((Number) i).intValue());
                    break;
                }
                default: {
                    render((Composer) composer, ((Number) i).intValue());
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * i is not used. Only the first constructor can produce a mismatch: with kind 3 or more, its
     * Function1 reaches the TextFieldSelectionManager cast and throws ClassCastException.
     */
    public final void render(Composer composer, int i) {
        switch (kind) {
            case 0: {
                DialogRenderer.renderInfoDialog(flag, (kotlin.jvm.functions.Function1)captured, composer, a_2.e1(flags | 0x1));
                break;
            }

            case 1: {
                DialogRenderer.renderConfirmDialog(flag, (kotlin.jvm.functions.Function1)captured, composer, a_2.e1(flags | 0x1));
                break;
            }
            case 2: {
                TypeUtils.renderTypeSelector(flag, (kotlin.jvm.functions.Function1)captured, composer, a_2.e1(flags | 0x1));
                break;
            }
            default: {
                n0_2.g((TextFieldSelectionManager) captured, flag, composer, a_2.e1(flags | 0x1));
                break;

            }
        }
    }
}
