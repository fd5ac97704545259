/*
 * Keyboard action callback that ignores both the scope and its kind value, and only clears focus
 * from the current field.
 */
package login.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/** Keyboard action that clears the current focus. */
class ActionLambda(
    private val kind: Int,
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
