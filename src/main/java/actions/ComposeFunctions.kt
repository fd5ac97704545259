package actions

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.theme.ColorDefaults

/** The login form's two link buttons under the submit button. */
object ComposeFunctions {
    /** Left: the forgotten password link. */
    @Composable
    fun LeadingButton(onClick: () -> Unit) {
        TextButton(onClick = onClick) {
            Text(text = stringResource(R.string.login_forgot_password), color = ColorDefaults.content)
        }
    }

    /** Right: to the register screen. */
    @Composable
    fun TrailingButton(onClick: () -> Unit) {
        TextButton(onClick = onClick) {
            Text(text = stringResource(R.string.access_register), color = ColorDefaults.content)
        }
    }
}
