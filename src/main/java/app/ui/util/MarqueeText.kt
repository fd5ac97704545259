package app.ui.util

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.compose2.ToggleAfterDelayLambda

/**
 * One line of text that scrolls sideways when it does not fit: each pass (ToggleAfterDelayLambda)
 * scrolls to its end, jumps back and flips toggled, which starts the next pass.
 */
@Composable
fun MarqueeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = TextStyle.Default,
) {
    val scrollState = rememberScrollState()
    val toggled = remember { mutableStateOf(false) }
    val overflows = scrollState.maxValue > 0
    LaunchedEffect(text, toggled.value, overflows) {
        if (overflows) ToggleAfterDelayLambda(scrollState, toggled).invoke(this)
    }
    Text(
        text = text,
        modifier = modifier.horizontalScroll(scrollState, enabled = false),
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        softWrap = false,
        maxLines = 1,
        style = style,
    )
}
