/*
 * Back-press callback that runs the Function0 held in the state at the time of the press, so
 * replacing the state's value changes the action; a value that is not a Function0 makes the cast
 * throw.
 */
package app.ui2;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("unused")
public final class BackHandler extends OnBackPressedCallback {
    public final State enabledState;

    public BackHandler(MutableState state, boolean enabled) {
        super(enabled);
        this.enabledState = state;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) enabledState.getValue()).invoke();
    }
}
