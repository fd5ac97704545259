/*
 * Calls TypeUtils.ToggleIndicator with the stored selected and enabled booleans, the stored flags
 * and the saved changed mask with bit 0 set, and returns Unit.
 */
package app.compose2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import widgets.TypeUtils;

public final class FlagsLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final boolean selected;
    public final boolean enabled;
    public final int changedBits;
    public final int flags;

    /**
     * Argument order differs from field order: the two ints come first (changed mask, then flags)
     * and the booleans last (selected, then enabled).
     */
    public FlagsLambda(int i, int i2, boolean z, boolean z2) {
        super(2);
        this.selected = z;
        this.enabled = z2;
        this.changedBits = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        TypeUtils.ToggleIndicator(this.selected, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
        return Unit.INSTANCE;
    }
}
