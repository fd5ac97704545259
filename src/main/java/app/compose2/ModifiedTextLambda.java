/*
 * Calls ConnectivityScreens.SelectableTextRow with a stored modifier, text, enabled and selected
 * flags and the stored flags when given a Composer, and returns Unit.
 */
package app.compose2;

import app.ui.common.ConnectivityScreens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifiedTextLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final boolean selected;
    public final int changedBits;
    public final int flags;

    /**
     * The booleans map in order: z goes to enabled and z2 to selected; swapping them at a call
     * site still compiles but swaps the meaning.
     */
    public ModifiedTextLambda(Modifier modifier, String str, boolean z, boolean z2, int i, int i2) {
        super(2);
        this.modifier = modifier;
        this.text = str;
        this.enabled = z;
        this.selected = z2;
        this.changedBits = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // Bit 0 is ORed into the saved mask before updateChangedFlags, so a saved 6 is sent in as
        // 7.
        ConnectivityScreens.SelectableTextRow(this.modifier, this.text, this.enabled, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
        return Unit.INSTANCE;
    }
}
