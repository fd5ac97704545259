package C7

import kotlin.jvm.internal.Lambda

/**
 * The keyboard's done action of the remove-account field (kind 5, the one kind called): the focus
 * is cleared, which hides the keyboard.
 */
class b_2(val focusManager: androidx.compose.ui.focus.FocusManager, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        focusManager.clearFocus(false)
        return Unit
    }
}
