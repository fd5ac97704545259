/*
 * Holds four callbacks and a kind so that a four-callback composable can be run again with a given
 * Composer. invoke unboxes its Integer and hands off to renderContent. renderContent calls
 * AboutScreenKt.ThreeButtonDialog for kind 0 and i_2.c for any other kind. Both calls get first to
 * fourth in order, plus changed | 0x1 passed through a_2.e1.
 */
package app.ui2;

import E0.i_2;

import androidx.compose.runtime.Composer;

import app.ui.dialog2.AboutScreenKt;

import n4.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unused")
public final class ContentCall extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final Function0 fourth;
    public final int changed;

    public ContentCall(Function0 function0, Function0 function1, Function0 function2, Function0 function3, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.first = function0;
        this.second = function1;
        this.third = function2;
        this.fourth = function3;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer i) {
        {
            // Both branches make the same call; kind is only tested inside renderContent.
            switch (kind) {
                case 0: {
                    renderContent(composer, ((Number) i).intValue());
                    break;
                }
                default: {
                    renderContent(composer, ((Number) i).intValue());
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * i is received but not used; only the stored changed value reaches the callee.
     */
    public final void renderContent(Composer composer, int i) {
        switch (kind) {
            case 0: {
                AboutScreenKt.ThreeButtonDialog(first, second, third, fourth, (Composer) composer, a_2.e1(changed | 0x1));
                break;
            }
            default: {
                i_2.c(first, second, third, fourth, (Composer) composer, a_2.e1(changed | 0x1));
                break;
            }
        }

    }

}
