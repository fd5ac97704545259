/*
 * Lays out the registration form inside the caller's column: a back header, a title, a tappable
 * link, three text fields, two checkboxes, an error line and a submit control. The values shown
 * come from the State parameters. Each input's change goes to a RegisterFieldHandler, whose kind
 * picks the view model field to set, and that handler then calls updateCanSubmit. A tap on the
 * button calls viewModel.register(). The button gives way to a spinner while either passed UiState
 * reports loading.
 */
package app.register.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uistate.UiState
import app.ui.dialog2.PasswordField
import app.ui.dialog2.TextInputField
import app.ui.dialog.DialogRenderer.ActionButton
import app.ui.controls.NewsletterCheckbox
import app.ui.controls.TermsCheckbox
import common.BackHeader
import app.ui.theme.LinkColor
import app.ui.theme.ProgressColor
import pl.mirilix.composable.ui.account.register.RegisterViewModel

@Composable
fun ColumnScope.RegisterScreenContent(
    onBack: () -> Unit,
    onLinkClick: () -> Unit,
    loginState: State<String>,
    passwordState: State<String>,
    repeatPasswordState: State<String>,
    termsAccepted: State<Boolean>,
    newsletterAccepted: State<Boolean>,
    loginError: State<UiState>,
    passwordError: State<UiState>,
    submitEnabled: State<Boolean>,
    viewModel: RegisterViewModel
) {
    BackHeader(onBack)
    // The back header sits outside this modifier, so only the inner column gets full width and 20
    // dp side margins.
    val padding = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
    Column(modifier = padding, horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(16.dp))
        // The title is uppercased after the lookup, so the string resource itself need not be.
        Text(
            text = stringResource(2131820945).uppercase(),
            fontSize = 30.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayMedium
        )
        Spacer(Modifier.height(16.dp))
        // Only this line of text is tappable, and a tap calls onLinkClick.
        Text(
            text = stringResource(2131820944),
            modifier = Modifier.clickable { onLinkClick() },
            color = LinkColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayLarge
        )
        // Read once per composition and captured by the keyboard action lambdas below.
        val focusManager = LocalFocusManager.current
        // Kind 0 writes viewModel.email and recomputes whether submit is allowed. The field shows
        // what comes back through loginState, not what was typed directly.
        TextInputField(
            value = loginState.value,
            onValueChange = RegisterFieldHandler(viewModel, 0)::invoke,
            placeholderRes = 2131820946,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Down) })
        )
        Spacer(Modifier.height(8.dp))
        // Kind 1 sets viewModel.password. A new handler is built on every recomposition, which
        // holds no state beyond the view model and its kind.
        PasswordField(
            value = passwordState.value,
            onValueChange = RegisterFieldHandler(viewModel, 1)::invoke,
            labelRes = 2131820947,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Down) })
        )
        Spacer(Modifier.height(8.dp))
        // Kind 2 sets confirmPassword. As the last field, its Done action clears focus instead of
        // moving it down.
        PasswordField(
            value = repeatPasswordState.value,
            onValueChange = RegisterFieldHandler(viewModel, 2)::invoke,
            labelRes = 2131820948,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )
        Spacer(Modifier.height(24.dp))
        // Kind 3 sets termsAccepted and then calls updateCanSubmit, so submitEnabled can change
        // after a toggle.
        TermsCheckbox(checked = termsAccepted.value, onCheckedChange = RegisterFieldHandler(viewModel, 3)::invoke)
        Spacer(Modifier.height(16.dp))
        // Kind 4 sets marketingAccepted through the same handler path as the terms checkbox.
        NewsletterCheckbox(checked = newsletterAccepted.value, onCheckedChange = RegisterFieldHandler(viewModel, 4)::invoke)
        // The server's refusal, which RegisterFieldHandler kinds 5 and 6 write to the register status.
        passwordError.value.error?.let { Text(text = it, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center) }
        Spacer(Modifier.height(24.dp))
        // A progress indicator replaces the button while a request is running.
        if (!loginError.value.isLoading && !passwordError.value.isLoading) {
            // Whether the button is enabled follows submitEnabled, which this composable only
            // reads and never writes.
            ActionButton(titleRes = 2131820942, enabled = submitEnabled.value, action = { viewModel.register() })
        } else {
            CircularProgressIndicator(color = ProgressColor)
        }
        Spacer(Modifier.height(24.dp))
    }
}
