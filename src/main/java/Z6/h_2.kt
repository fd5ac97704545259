@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package Z6

import androidx.compose.material.DismissState
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import pl.mirilix.composable.ui.account.remove.RemoveViewModel

/**
 * One-argument lambdas picked by kind: 6 is the account removal's confirmation field (the typed text
 * goes to RemoveViewModel), 9 the swipe-to-dismiss row's offset (the dismiss state's current offset,
 * horizontal only). Kind 1, the serializer descriptor DispatchLambda builds, is not written here.
 */
class h_2(
    private val kind: Int,
    private val captured: Any?
) : E6.p_2<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            6 -> {
                (captured as RemoveViewModel).confirmationText.value = arg as String
                Unit
            }
            else -> IntOffset((captured as DismissState).offset.value.roundToInt(), 0)
        }
    }
}
