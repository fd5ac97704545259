/*
 * Calls DialogRenderer.DialogProgress with a stored Modifier and float fraction when given a
 * Composer, passing the stored flags and the saved changed mask with bit 0 set.
 */
package app.compose2;

import app.ui.dialog.DialogRenderer;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class ProgressLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Modifier style;
    public final float fraction;
    public final int changedBits;
    public final int flags;

    /**
     * The Modifier parameter named progressStyle is kept in the style field; the float goes to
     * fraction unchanged, with no range check here.
     */
    public ProgressLambda(Modifier progressStyle, float f, int i, int i2) {
        super(2);
        this.style = progressStyle;
        this.fraction = f;
        this.changedBits = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        DialogRenderer.DialogProgress(this.style, this.fraction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
        return Unit.INSTANCE;
    }
}
