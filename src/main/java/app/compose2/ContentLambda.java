/*
 * Calls one of three DialogRenderer composables with stored arguments when invoked with a
 * Composer: variant 0 calls DialogOption, 1 calls DialogToggle, and any other value calls
 * DialogButton, each getting the same index, enabled flag, click callback and flags. invoke casts
 * its first argument to Composer and hands off to render, where the branch is taken. Every branch
 * sends the stored changed mask with bit 0 set through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.compose2;

import app.ui.dialog.DialogRenderer;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int variant;
    public final int index;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedBits;
    public final int flags;

    /**
     * The last constructor argument is the variant even though it is stored first; the two ints
     * before it are the changed mask and then flags, so callers must keep this order.
     */
    public ContentLambda(int i, boolean z, Function0 function0, int i2, int i3, int i4) {
        super(2);
        this.variant = i4;
        this.index = i;
        this.enabled = z;
        this.onClick = function0;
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
                DialogRenderer.DialogOption(this.index, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
                return;
            case 1:
                DialogRenderer.DialogToggle(this.index, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
                return;
            default:
                DialogRenderer.DialogButton(this.index, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
                return;
        }
    }
}
