/*
 * Calls a single-int DialogRenderer composable when invoked with a Composer: variant 0 renders
 * DialogTitle, 1 renders DialogMessage, and any other value renders DialogIcon, each receiving the
 * stored index. invoke only casts the Composer and forwards to render, where the branch is chosen.
 * Every branch sends the changed mask with bit 0 set through updateChangedFlags.
 */
package app.compose2;

import app.ui.dialog.DialogRenderer;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IndexLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int variant;
    public final int index;
    public final int changedBits;

    /**
     * Takes index, changed mask, then variant; a variant of 2, 7 or -1 all fall to the DialogIcon
     * branch.
     */
    public IndexLambda(int i, int i2, int i3) {
        super(2);
        this.variant = i3;
        this.index = i;
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        switch (this.variant) {
            case 0:
                render(composer, intValue);
                return Unit.INSTANCE;
            case 1:
                render(composer, intValue);
                return Unit.INSTANCE;
            default:
                render(composer, intValue);
                return Unit.INSTANCE;
        }
    }

    public final void render(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                DialogRenderer.DialogTitle(this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return;
            case 1:
                DialogRenderer.DialogMessage(this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return;
            default:
                DialogRenderer.DialogIcon(this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return;
        }
    }
}
