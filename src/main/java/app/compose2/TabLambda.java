/*
 * Calls AboutScreenKt.ClearableTextField with a stored Modifier, label, int and Function1 callback
 * plus the stored flags when given a Composer, and returns Unit.
 */
package app.compose2;

import app.ui.dialog2.AboutScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TabLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final int index;
    /**
     * This Function1 is passed straight through as the fourth ClearableTextField argument; this
     * class never calls it itself.
     */
    public final Function1 onClick;
    public final int changedBits;
    public final int flags;

    public TabLambda(Modifier modifier, String str, int i, Function1 function1, int i2, int i3) {
        super(2);
        this.modifier = modifier;
        this.label = str;
        this.index = i;
        this.onClick = function1;
        this.changedBits = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // The saved changed mask gets bit 0 set first, so a saved 0 is sent as 1 into
        // updateChangedFlags.
        AboutScreenKt.ClearableTextField(this.modifier, this.label, this.index, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
        return Unit.INSTANCE;
    }
}
