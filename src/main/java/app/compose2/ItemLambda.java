/*
 * Calls one of two AboutScreenKt text-field composables with eight stored arguments: variant 0
 * calls TextInputField, and any other variant calls SearchInputField. Both receive the modifier,
 * label, change callback, index, colour, KeyboardOptions, KeyboardActions and flags in the same
 * order, plus the stored changed mask with bit 0 set. invoke casts the first argument to Composer
 * and hands off to render, which chooses the branch.
 */
package app.compose2;

import app.ui.dialog2.AboutScreenKt;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String label;
    public final Function1 onChange;
    public final int index;
    public final long color;
    /**
     * Despite its name, holds the KeyboardOptions passed in the sixth constructor slot.
     */
    public final KeyboardOptions textStyle;
    /**
     * Holds the KeyboardActions given as the constructor parameter scaffoldHost.
     */
    public final KeyboardActions shape;
    public final int changedBits;
    public final int flags;

    /**
     * The variant is the last argument (i4), coming after the changed mask i2 and flags i3.
     */
    public ItemLambda(Modifier modifier, String str, Function1 function1, int i, long j, KeyboardOptions textStyle, KeyboardActions scaffoldHost, int i2, int i3, int i4) {
        super(2);
        this.variant = i4;
        this.modifier = modifier;
        this.label = str;
        this.onChange = function1;
        this.index = i;
        this.color = j;
        this.textStyle = textStyle;
        this.shape = scaffoldHost;
        this.changedBits = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        switch (this.variant) {
            case 0:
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
                AboutScreenKt.TextInputField(this.modifier, this.label, this.onChange, this.index, this.color, this.textStyle, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
                return;
            default:
                AboutScreenKt.SearchInputField(this.modifier, this.label, this.onChange, this.index, this.color, this.textStyle, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
                return;
        }
    }
}
