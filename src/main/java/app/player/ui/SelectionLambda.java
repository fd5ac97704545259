/*
 * Wraps a one-argument callback and a Program as a no-argument function: invoke hands the stored
 * page to onSelect and returns Unit.
 */
package app.player.ui;

import app.model.Program;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionLambda extends E6.p_2 implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final Program page;

    public SelectionLambda(Function1 onSelect, Program page, int i) {
        super(0);
        this.kind = i;
        this.onSelect = onSelect;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        Function1 onSelect = this.onSelect;
        Program page = this.page;
        // Both the outer and inner switches on kind end in the same onSelect.invoke(page) call, so
        // every kind value, negatives included, behaves alike. Whatever onSelect returns is
        // dropped.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        onSelect.invoke(page);
                        break;
                    default:
                        onSelect.invoke(page);
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (kind) {
                    case 0:
                        onSelect.invoke(page);
                        break;
                    default:
                        onSelect.invoke(page);
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
