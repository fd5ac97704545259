/*
 * Composable factory that makes a modifier clickable with no visual indication and passes each
 * click to a ComposedClickAction built from the Ad, the UriHandler and a normalized variant.
 */
package app.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import app.model.Ad

class ComposedClickableModifier(
    private val scope: Ad,
    private val uriHandler: UriHandler,
    private val variant: Int
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Any variant other than 0 is passed on as 1, so for example 2 and 5 behave the same.
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = ComposedClickAction(scope, uriHandler, if (variant == 0) 0 else 1)
        )
    }
}
