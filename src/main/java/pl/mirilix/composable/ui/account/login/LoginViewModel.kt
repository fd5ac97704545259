/*
 * Holds the login form as Compose state: each value has a writable state with a private setter and
 * a read-only State view for the UI, and canSubmit tells whether both e-mail and password are
 * filled.
 */
package pl.mirilix.composable.ui.account.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import app.sync.ContentRepository

import app.ui2.MessageViewModel

import uistate.UiState

class LoginViewModel(val repository: ContentRepository) : MessageViewModel() {
    var uiState = mutableStateOf(UiState())
        private set
    val publicUiState: State<UiState> = uiState

    var email: MutableState<String> = mutableStateOf("")
        private set
    val emailReadOnly: State<String> = email

    var password: MutableState<String> = mutableStateOf("")
        private set
    val passwordReadOnly: State<String> = password

    /**
     * Evaluated once at construction, which works only because email and password are declared
     * above it; with both still empty, it starts false.
     */
    var canSubmit = mutableStateOf(isFormValid())
        private set
    val canSubmitReadOnly: State<Boolean> = canSubmit

    var loading = mutableStateOf(false)
        private set
    val loadingReadOnly: State<Boolean> = loading

    fun isFormValid(): Boolean = email.value.isNotEmpty() && password.value.isNotEmpty()
}
