/*
 * Function2 that replays AboutScreenKt.showAuthorBadge with the row scope, two nullable Boolean
 * values, the label, the show-label flag and the size captured at construction. invoke takes the
 * Composer from its first argument and ignores the second argument's value. It passes
 * a_2.e1($$changed | 1) as the changed flags and $$default unchanged.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;

import app.ui.dialog2.AboutScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import n4.a_2;

import androidx.compose.foundation.layout.RowScope;

public final class StyledContentLambda extends Lambda implements Function2 {
    public final RowScope $size;
    public final Boolean $state;
    public final Boolean $secondState;
    public final String $label;
    public final boolean $showLabel;
    public final int $sizeValue;
    public final int $$changed;
    public final int $$default;

    /**
     * Arguments map in order to the scope, the two Booleans, the label, the flag, the size value,
     * the changed flags and the default flags.
     */
    public StyledContentLambda(RowScope scope, Boolean bool, Boolean bool2, String str, boolean z, int i, int i1, int i2) {
        super(2);
        this.$size = scope;
        this.$state = bool;
        this.$secondState = bool2;
        this.$label = str;
        this.$showLabel = z;
        this.$sizeValue = i;
        this.$$changed = i1;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = a_2.e1(this.$$changed | 1);
        AboutScreenKt.showAuthorBadge(this.$size, this.$state, this.$secondState, this.$label, this.$showLabel, this.$sizeValue, composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
