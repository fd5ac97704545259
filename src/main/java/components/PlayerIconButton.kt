/*
 * Renders a string resource as a pill-shaped text button whose accent and black colours swap
 * between background and text according to the flag.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AccentColor

/** Rounded dialog button labelled with a string resource: accent, or dark when [dark]. */
@Composable
fun PlayerIconButton(resId: Int, dark: Boolean = false, onClick: () -> Unit) {
    // Modifier order matters: clickable comes first, so the whole padded pill takes taps. The
    // background is drawn next, and the padding then insets the text inside it.
    Text(
        text = stringResource(resId),
        modifier = Modifier
            .composed {
                // The press ripple is off (indication null). The interaction source is remembered
                // inside composed, so each place the button is used keeps its own source across
                // recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
            }
            .background(if (dark) Color.Black else AccentColor, RoundedCornerShape(17.dp))
            .padding(horizontal = 16.dp, vertical = 7.dp),
        color = if (dark) AccentColor else Color.Black,
        fontSize = 14.sp
    )
}
