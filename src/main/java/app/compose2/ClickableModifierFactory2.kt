/*
 * Composable factory that makes a modifier clickable with no visual indication and sends clicks
 * through a CallbackClickAction built from onClick and a code derived from callbackId.
 */
package app.compose2

import actions.CallbackClickAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableModifierFactory2(private val callbackId: Int, private val onClick: Function1<*, *>) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The interaction source is remembered so that it survives recomposition.
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            // Each variant selects its own click callback.
            onClick = CallbackClickAction(
                when (callbackId) {
                    // callbackId 0 maps to 1, and 1 through 4 map to 4 through 7; any other value,
                    // negatives included, falls to 8.
                    0 -> 1
                    1 -> 4
                    2 -> 5
                    3 -> 6
                    4 -> 7
                    else -> 8
                },
                onClick
            )
        )
    }
}
