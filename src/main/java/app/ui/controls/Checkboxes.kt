/*
 * Renders the register form's two consent checkboxes, each a row with a checkbox beside its
 * string-resource label. Both public functions pass their label and the caller's state to one
 * private row builder.
 */
package app.ui.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R

/** The register form's terms consent: a checkbox and its label. */
@Composable
fun TermsCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    LabelledCheckbox(R.string.register_terms, checked, onCheckedChange)

/** The register form's newsletter consent: a checkbox and its label. */
@Composable
fun NewsletterCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    LabelledCheckbox(R.string.register_newsletter, checked, onCheckedChange)

@Composable
private fun LabelledCheckbox(labelRes: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The row fills the width and centres the box and label vertically.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The checkbox keeps no state of its own: a tap only reports the new value, so the caller
        // must store it for the box to change.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(text = stringResource(labelRes))
    }
}
