/*
 * Flow collector whose reaction to each emitted value is chosen by kind, with target holding the
 * object it acts on. Kinds 0, 4, 5 and higher expect Boolean values and go through apply. Kinds 1
 * to 3 handle a float progress, a snapshot and a list directly in emit. emit finishes without
 * suspending and returns Unit in every case, so the continuation is never used.
 */
package app.animation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueChangeListener implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final Object target;

    public ValueChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 4 clears the session only on true, and the default kind runs the Function0 only on
     * true. Kind 0 also stores false, and kind 5 refreshes the player on every value, whether true
     * or false.
     */
    public final Object apply(boolean value) {
        switch (kind) {
            case 0:
                ((androidx.compose.runtime.MutableState) target).setValue(value);
                return Unit.INSTANCE;
            case 4:
                if (value) {
                    ((pl.mirilix.player.viewmodels.MainViewModel) target).clearSession();
                }
                return Unit.INSTANCE;
            case 5:
                ((pl.mirilix.composable.ui.player.BigPlayerViewModel) target).refreshPlayer();
                return Unit.INSTANCE;
            default:
                if (value) {
                    ((Function0) target).invoke();
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0:
                return apply(((Boolean) value).booleanValue());
            case 1: {
                float progress = ((Number) value).floatValue();
                // compose-ui's MotionDurationScaleImpl (package-private there): its scale factor state.
                ((androidx.compose.runtime.MutableFloatState) hidden.HiddenKt.hiddenField(target, target.getClass(), "scaleFactor$delegate")).setFloatValue(progress);
                return Unit.INSTANCE;
            }
            case 2: {
                // Each emitted snapshot replaces whatever valueRef held before.
                holder.Snapshot snapshot = (holder.Snapshot) value;
                ((holder.MutableHolder) target).valueRef.set(snapshot);
                return Unit.INSTANCE;
            }
            case 3: {
                List songs = (List) value;
                ((org.burnoutcrew.reorderable.ReorderableLazyListState) target).onDrag(0, 0);
                return Unit.INSTANCE;
            }
            case 4:
                return apply(((Boolean) value).booleanValue());
            case 5:
                return apply(((Boolean) value).booleanValue());
            default:
                return apply(((Boolean) value).booleanValue());
        }
    }
}
