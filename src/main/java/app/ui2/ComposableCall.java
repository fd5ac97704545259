/*
 * Captures the arguments of one AboutScreenKt.showConfirmDialog call so that invoke can repeat it
 * with whatever Composer it is given. The Integer argument is unboxed and dropped. changed is
 * passed as changed | 0x1 through a_2.e1, while flags is passed through unchanged.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.ui.dialog2.AboutScreenKt;

import n4.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unused")
public final class ComposableCall extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Declared as Integer rather than int, so it can hold null; it is passed on as it is.
     */
    public final Integer iconRes;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onNeutral;
    public final int changed;
    public final int flags;
    public final int messageRes;
    public final int positiveRes;
    public final int titleRes;

    /**
     * The parameters are in the same order in which invoke passes them to showConfirmDialog.
     */
    public ComposableCall(Function0 onConfirm, int titleRes, int messageRes, int positiveRes, Function0 onDismiss, Integer icon, Function0 onNeutral, int changed, int flags) {
        super(2);
        this.onConfirm = onConfirm;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.positiveRes = positiveRes;
        this.onDismiss = onDismiss;
        this.iconRes = icon;
        this.onNeutral = onNeutral;
        this.changed = changed;
        this.flags = flags;
    }


    @Override
    public Unit invoke(Composer composer, Integer i) {
        ((Number) i).intValue();
        AboutScreenKt.showConfirmDialog(onConfirm, titleRes, messageRes, positiveRes, onDismiss, iconRes, onNeutral, (Composer) composer, a_2.e1(changed | 0x1), (int) flags);
        return Unit.INSTANCE;
    }
}
