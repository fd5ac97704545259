@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package Z6

import androidx.compose.material.DismissState
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import pl.mirilix.composable.ui.account.remove.RemoveViewModel

/**
 * A one-argument lambda class R8 merged from several call sites; kind picks the body. Kind 6: the
 * remove-account field's onValueChange, which stores the typed text in the view model's state.
 * Kind 9: the swipe-to-dismiss row's offset (the dismiss state's current offset, horizontal only).
 */
class h_2(val kind: Int, val owner: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            6 -> (owner as RemoveViewModel).confirmationText.value = value as String
            9 -> return IntOffset((owner as DismissState).offset.value.roundToInt(), 0)
            else -> throw IllegalStateException("h_2 kind $kind")
        }
        return Unit
    }
}
