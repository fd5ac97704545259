package Z6

import kotlin.jvm.internal.Lambda
import pl.mirilix.composable.ui.account.remove.RemoveViewModel

/**
 * A one-argument lambda class R8 merged from several call sites; kind picks the body. Kind 6: the
 * remove-account field's onValueChange, which stores the typed text in the view model's state.
 */
class h_2(val kind: Int, val owner: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            6 -> (owner as RemoveViewModel).confirmationText.value = value as String
            else -> throw IllegalStateException("h_2 kind $kind")
        }
        return Unit
    }
}
