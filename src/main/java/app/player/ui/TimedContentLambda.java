/*
 * Function2 that replays AboutScreenKt.Label with a BoxScope, a string, two ints and the long
 * $color captured at construction. invoke casts its first argument to Composer and unboxes but
 * ignores the second. It passes a_2.e1($$changed | 1) as the changed flags and $$default as given.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;

import app.ui.dialog2.AboutScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import n4.a_2;

import androidx.compose.foundation.layout.BoxScope;

public final class TimedContentLambda extends Lambda implements Function2 {
    public final BoxScope $btnSize;
    public final String $labelModifier;
    public final int $size;
    public final int $shape;
    public final long $color;
    public final int $$changed;
    public final int $$default;

    public TimedContentLambda(BoxScope scope, String str, int i, int i2, long j, int i3, int i4) {
        super(2);
        this.$btnSize = scope;
        this.$labelModifier = str;
        this.$size = i;
        this.$shape = i2;
        this.$color = j;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = a_2.e1(this.$$changed | 1);
        AboutScreenKt.Label(this.$btnSize, this.$labelModifier, this.$size, this.$shape, this.$color, composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
