/*
 * Calls TypeUtils.ColorSwatch with two stored colour values whenever it is invoked with a
 * Composer, and returns Unit; the stored changed mask goes through updateChangedFlags with bit 0
 * set.
 */
package app.compose2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import widgets.TypeUtils;

public final class ColorPairLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final long containerColor;
    public final long contentColor;
    /**
     * Changed mask captured at construction; invoke ORs in 1 before updateChangedFlags, so a saved
     * 4 is sent as 5.
     */
    public final int changedBits;

    public ColorPairLambda(int i, long j, long j2) {
        super(2);
        this.containerColor = j;
        this.contentColor = j2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        TypeUtils.ColorSwatch(this.containerColor, this.contentColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
