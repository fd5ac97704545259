package app.ui.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.PrimaryTextColor

/*
 * The prompt that closes a list shown in part (ComposedModifierFactory branches 6 and 7): a line of
 * text and its buttons, called in compiled form.
 */

/** The prompt's text (a string resource), centred above its buttons. */
fun DialogRenderer.header(textRes: Int, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = {
        Text(stringResource(textRes), Modifier.fillMaxWidth().padding(bottom = 16.dp), textAlign = TextAlign.Center)
    }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * One of the prompt's buttons with its label (a string resource): filled in the accent colour when
 * filled is set, outlined otherwise. Mask bit 1 leaves the modifier at its default.
 */
fun DialogRenderer.actionButton(
    modifier: Modifier?, labelRes: Int, filled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int
) {
    val m = if (defaults and 1 != 0) Modifier.fillMaxWidth() else modifier ?: Modifier
    val block: @Composable () -> Unit = {
        if (filled) {
            Button(
                onClick = { onClick.invoke() }, modifier = m,
                colors = ButtonDefaults.buttonColors(backgroundColor = PrimaryTextColor.buttonTextColor),
            ) { Text(stringResource(labelRes), color = PrimaryTextColor.inputAccent) }
        } else {
            OutlinedButton(onClick = { onClick.invoke() }, modifier = m) {
                Text(stringResource(labelRes), color = PrimaryTextColor.buttonTextColor)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}
