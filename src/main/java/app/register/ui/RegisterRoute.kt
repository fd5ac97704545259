/*
 * Shows the register form in a full-size, vertically scrollable column and passes each token the
 * register view model emits to onToken. The view model comes from Hilt when bit 8 of defaults is
 * set; otherwise registerViewModel is used and must not be null.
 */
package app.register.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Token
import pl.mirilix.composable.ui.account.register.RegisterViewModel

/**
 * The register screen in its compiled form (registerViewModel defaulted by bit 8): the register form;
 * each token the view model hands on its channel (the login after registering) is stored through onToken.
 */
@Suppress("UNCHECKED_CAST")
fun RegisterRoute(
    onBack: Function0<*>, onLogin: Function0<*>, onToken: Function1<*, *>, registerViewModel: RegisterViewModel?,
    composer: Composer, changed: Int, defaults: Int
) {
    val block: @Composable () -> Unit = {
        val viewModel = if (defaults and 8 != 0) hiltViewModel<RegisterViewModel>() else registerViewModel!!
        LaunchedEffect(viewModel) {
            // Keyed on the view model, so collection restarts when a different one is supplied; an
            // emission that is not a Token fails the cast with a ClassCastException.
            viewModel.channel.collect { (onToken as (Token) -> Unit)(it as Token) }
        }
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // The form gets each read-only state of the view model along with the view model
            // itself.
            RegisterScreenContent(
                onBack as () -> Unit, onLogin as () -> Unit, viewModel.emailReadOnly, viewModel.passwordReadOnly,
                viewModel.confirmPasswordReadOnly, viewModel.termsAcceptedReadOnly, viewModel.marketingAcceptedReadOnly,
                viewModel.uiStateReadOnly, viewModel.registerStatusReadOnly, viewModel.canSubmitReadOnly, viewModel,
            )
        }
    }
    (block as (Composer, Int) -> Unit)(composer, 1)
}
