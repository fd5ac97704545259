@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ui.layout

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue

/**
 * The swipe-to-dismiss row's thresholds (ScaffoldContentLambda kind 2): between two dismiss values it
 * asks the row's threshold factory for the direction of that move. Kind 14 is the only one written.
 */
class l0_2(
    private val kind: Int,
    private val thresholdsFactory: Function1<*, *>
) : E6.p_2<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(from: Any?, to: Any?): Any? {
        val direction = dismissDirection(from as DismissValue, to as DismissValue)
        return (thresholdsFactory as Function1<Any?, Any?>).invoke(direction!!)
    }

    // A move between Default and one side, or resting on that side, takes that side's direction.
    private fun dismissDirection(from: DismissValue, to: DismissValue): DismissDirection? = when {
        from == to && from == DismissValue.Default -> null
        from == to && from == DismissValue.DismissedToEnd -> DismissDirection.StartToEnd
        from == to && from == DismissValue.DismissedToStart -> DismissDirection.EndToStart
        from == DismissValue.Default && to == DismissValue.DismissedToEnd -> DismissDirection.StartToEnd
        from == DismissValue.Default && to == DismissValue.DismissedToStart -> DismissDirection.EndToStart
        from == DismissValue.DismissedToEnd && to == DismissValue.Default -> DismissDirection.StartToEnd
        from == DismissValue.DismissedToStart && to == DismissValue.Default -> DismissDirection.EndToStart
        else -> null
    }
}
