/*
 * Calls one of twelve composables that take no arguments of their own, chosen by variant, from
 * ConnectivityScreens, AboutScreenKt, TypeUtils and DialogRenderer. invoke casts its first
 * argument to Composer and always ends in render, so the switch there is the only place the target
 * is chosen. Each call gets only the Composer and a changed mask made from the index field with
 * bit 0 set.
 */
package app.compose2;

import app.ui.common.ConnectivityScreens;
import app.ui.dialog.DialogRenderer;
import app.ui.dialog2.AboutScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import widgets.TypeUtils;

public final class SectionLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int variant;
    /**
     * Despite its name, this value is never used as a position: render ORs it with 1 and passes it
     * to updateChangedFlags as the changed mask.
     */
    public final int index;

    /**
     * The first argument is the changed mask stored in index and the second is the variant, the
     * reverse of field declaration order.
     */
    public SectionLambda(int i, int i2) {
        super(2);
        this.variant = i2;
        this.index = i;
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
            case 2:
                render(composer, intValue);
                return Unit.INSTANCE;
            case 3:
                render(composer, intValue);
                return Unit.INSTANCE;
            case 4:
                render(composer, intValue);
                return Unit.INSTANCE;
            case 5:
                render(composer, intValue);
                return Unit.INSTANCE;
            case 6:
                render(composer, intValue);
                return Unit.INSTANCE;
            case 7:
                render(composer, intValue);
                return Unit.INSTANCE;
            case 8:
                render(composer, intValue);
                return Unit.INSTANCE;
            case 9:
                render(composer, intValue);
                return Unit.INSTANCE;
            case 10:
                render(composer, intValue);
                return Unit.INSTANCE;
            default:
                render(composer, intValue);
                return Unit.INSTANCE;
        }
    }

    /**
     * Variants 0 to 10 map to fixed targets; every other value, including negatives and 11 or
     * more, renders AboutScreenKt.EmptyPlaceholder.
     */
    public final void render(Composer composer, int changed) {
        switch (this.variant) {
            // Variants 0, 1 and 4 call OfflineScreen, ConnectingScreen and RetryScreen from
            // ConnectivityScreens.
            case 0:
                ConnectivityScreens.OfflineScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
            case 1:
                ConnectivityScreens.ConnectingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
            case 2:
                AboutScreenKt.AboutScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
            case 3:
                AboutScreenKt.AboutHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
            case 4:
                ConnectivityScreens.RetryScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
            case 5:
                // Variants 5 and 8 both come from TypeUtils and draw TopDivider and BottomDivider
                // respectively.
                TypeUtils.TopDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
            case 6:
                // Variants 6, 7, 9 and 10 call DialogRenderer's header, footer, divider and body
                // composables.
                DialogRenderer.DialogHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
            case 7:
                DialogRenderer.DialogFooter(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
            case 8:
                TypeUtils.BottomDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
            case 9:
                DialogRenderer.DialogDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
            case 10:
                DialogRenderer.DialogBody(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
            default:
                // For example, variant 12 with index 0 lands here and calls EmptyPlaceholder with
                // updateChangedFlags(1).
                AboutScreenKt.EmptyPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return;
        }
    }
}
