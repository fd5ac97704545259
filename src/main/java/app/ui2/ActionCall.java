/*
 * Holds two callbacks and a kind so that one dialog composable can be run again with a given
 * Composer. invoke picks the target by kind: 0 calls AboutScreenKt.OneButtonDialog, and any other
 * value calls AboutScreenKt.removeScreen. Both calls get onPrimary, onSecondary and the stored
 * changed value. The Integer argument of invoke is unboxed but not used.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.ui.dialog2.AboutScreenKt;

import n4.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unused")
public final class ActionCall extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    /**
     * Passed on as changed | 0x1 through a_2.e1, so bit 0 is always set; for example 4 becomes 5,
     * and 5 stays 5.
     */
    public final int changed;
    public final int kind;

    public ActionCall(Function0 function0, Function0 function1, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.onPrimary = function0;
        this.onSecondary = function1;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer i) {
        {
            // Both outer branches run the same inner switch, so the outcome depends on kind alone.
            switch (kind) {
                case 0: {
                    ((Number) i).intValue();
                    switch (kind) {
                        case 0: {
                            AboutScreenKt.OneButtonDialog(onPrimary, onSecondary, composer, a_2.e1(changed | 0x1));
                            break;
                        }

                        default: {
                            AboutScreenKt.removeScreen(onPrimary, onSecondary, composer, a_2.e1(changed | 0x1));
                            break;
                        }
                    }

                    break;
                }
                default: {
                    ((Number) i).intValue();
                    switch (kind) {
                        case 0: {
                            AboutScreenKt.OneButtonDialog(onPrimary, onSecondary, composer, a_2.e1(changed | 0x1));
                            break;
                        }

                        default: {
                            AboutScreenKt.removeScreen(onPrimary, onSecondary, composer, a_2.e1(changed | 0x1));
                            break;
                        }
                    }
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
