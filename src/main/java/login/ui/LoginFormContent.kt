/*
 * Builds the login form inside the caller's column: a close header, an uppercase title and
 * optional subtitle, email and password fields, a submit button that gives way to a spinner, and a
 * row of two further buttons. Every value is read from State holders during composition, so
 * changes to them recompose the form. Field edits reach the view model through LoginInputLambda,
 * and each field's Done action clears focus through ActionLambda.
 */
package login.ui

import actions.ComposeFunctions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.BackHeader
import app.ui.dialog.DialogRenderer
import app.dispatch.SwitchFunction0
import app.ui.dialog2.PasswordField
import app.ui.dialog2.TextInputField
import java.util.Locale
import app.ui.theme.ColorDefaults
import E.b
import E.c
import pl.mirilix.composable.ui.account.login.LoginViewModel
import uistate.UiState
import theme.PrimaryTextColor

/**
 * Holds no state of its own. The fields show loginInput and passwordInput, but edits are written
 * to the view model's email and password, so typed text appears only if these holders follow that
 * state.
 */
class LoginFormContent(
    private val onClose: () -> Unit,
    private val busyState: State<Boolean>,
    private val busyTextRes: Int,
    private val idleSubtitleRes: Int,
    private val loginInput: MutableState<String>,
    private val passwordInput: MutableState<String>,
    private val uiState: State<UiState>,
    private val submitEnabled: State<Boolean>,
    private val viewModel: LoginViewModel,
    private val onSecondary: () -> Unit,
    private val onSubmit: () -> Unit,
) {
    /**
     * Declared on ColumnScope so it runs inside a caller's column; the back header sits in that
     * outer column, above the padded inner column that holds everything else.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // busy only swaps texts and colours; the spinner below follows uiState.isLoading instead, so
        // the two can differ.
        val busy = busyState.value

        BackHeader(onClose)

        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // Title.
            val titleText = stringResource(
                if (busy) 2131820850 else busyTextRes,
            ).uppercase(Locale.ROOT)
            // The title above uses a fixed resource while busy and busyTextRes otherwise. It is
            // uppercased with Locale.ROOT so the result does not change with the device locale,
            // and its colour follows the same flag.
            val titleColor = if (busy) PrimaryTextColor.highlight else ColorDefaults.content
            // Explicit color and fontSize passed to Text take precedence over those in the b and c
            // styles taken from this typography.
            val typography = MaterialTheme.typography
            Text(
                text = titleText,
                color = titleColor,
                fontSize = 30.sp,
                textAlign = TextAlign.Center,
                style = typography.b,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Subtitle.
            val subtitleText = stringResource(if (busy) 2131820849 else idleSubtitleRes)
            // An empty subtitle string drops the text entirely, while the 18 dp spacer below still
            // renders.
            if (subtitleText.isNotEmpty()) {
                val subtitleColor = if (busy) PrimaryTextColor.highlight else ColorDefaults.content
                Text(
                    text = subtitleText,
                    color = subtitleColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = typography.c,
                )
            }

            Spacer(modifier = Modifier.height(18.dp))

            val focusManager = LocalFocusManager.current

            // Email field.
            val emailValue = loginInput.value
            val emailFocusColor = if (busy) PrimaryTextColor.highlight else PrimaryTextColor.inputAccent
            // The IME action is Next but only onDone is set, so this ActionLambda runs only when
            // the keyboard reports Done.
            TextInputField(
                value = emailValue,
                onValueChange = LoginInputLambda(kind = 0, viewModel = viewModel),
                placeholderRes = 2131820860,
                placeholderColor = emailFocusColor,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onDone = ActionLambda(kind = 0, focusManager = focusManager)),
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Password field.
            val passwordValue = passwordInput.value
            val passwordFocusColor = if (busy) PrimaryTextColor.highlight else PrimaryTextColor.inputAccent
            // Kind 1 routes edits to the view model's password. As with the email field, a
            // non-empty edit also resets loading.
            PasswordField(
                value = passwordValue,
                onValueChange = LoginInputLambda(kind = 1, viewModel = viewModel),
                labelRes = 2131820861,
                textColor = passwordFocusColor,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = ActionLambda(kind = 1, focusManager = focusManager)),
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Submit row.
            val currentUiState = uiState.value
            // Only isLoading decides between the spinner and the button; when the button shows,
            // its enabled flag comes from submitEnabled.
            if (currentUiState.isLoading) {
                CircularProgressIndicator(color = PrimaryTextColor.indicator)
            } else {
                DialogRenderer.ActionButton(
                    titleRes = 2131820848,
                    enabled = submitEnabled.value,
                    action = SwitchFunction0(17, viewModel),
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Action buttons.
            Row(modifier = Modifier.fillMaxWidth()) {
                // The weighted spacer pushes onSecondary's button to the start and onSubmit's to
                // the end; onSubmit is separate from the main button's action above.
                ComposeFunctions.LeadingButton(onSecondary)
                Spacer(modifier = Modifier.weight(1f))
                ComposeFunctions.TrailingButton(onSubmit)
            }
        }
    }
}
