/*
 * Keeps the registration form as Compose state, decides when it may be sent and submits it. The UI
 * writes the fields and calls updateCanSubmit, and register sends the form while loading tracks
 * the request.
 */
package pl.mirilix.composable.ui.account.register

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import app.sync.ContentRepository
import app.model.RegisterBody
import app.register.ui.RegisterFieldHandler
import app.viewmodel.launchRequest

import app.ui2.MessageViewModel

import uistate.UiState

class RegisterViewModel(val repository: ContentRepository) : MessageViewModel() {

    var uiState = mutableStateOf(UiState())
    val uiStateReadOnly: State<UiState> = uiState

     var registerStatus = mutableStateOf(UiState())
     val registerStatusReadOnly: State<UiState> = registerStatus

    var email = mutableStateOf("")
    val emailReadOnly: State<String> = email

    var password = mutableStateOf("")
    val passwordReadOnly: State<String> = password

    var confirmPassword = mutableStateOf("")
    val confirmPasswordReadOnly: State<String> = confirmPassword

    var termsAccepted = mutableStateOf(false)
    val termsAcceptedReadOnly: State<Boolean> = termsAccepted

    var marketingAccepted = mutableStateOf(false)
    val marketingAcceptedReadOnly: State<Boolean> = marketingAccepted

    /**
     * Computed once at construction from the still empty fields, so it starts false;
     * updateCanSubmit recomputes it, and it must stay declared below the fields it reads.
     */
    var canSubmit = mutableStateOf(isFormValid())
    val canSubmitReadOnly: State<Boolean> = canSubmit

    var loading : MutableState<Boolean> = mutableStateOf(false)

    fun updateCanSubmit() {
        canSubmit.value = isFormValid()
    }

    // Both passwords must be 6 to 100 characters long and equal, and the terms must be accepted
    fun isFormValid(): Boolean {
        val email = email.value
        val password = password.value
        val confirmPassword = confirmPassword.value
        val termsAccepted = termsAccepted.value

        // Example: "abc123" in both password fields with terms accepted passes for any non-empty
        // e-mail, while "abc12" (5 characters) fails; marketing consent plays no part.
        return email.isNotEmpty() && password.isNotEmpty() && password.length in 6..100 && confirmPassword.isNotEmpty() && confirmPassword.length in 6..100 && password == confirmPassword && termsAccepted
    }

    fun setRegisterStatus(message: String) {
        // Wraps the message as an error UiState, replacing any earlier status.
        registerStatus.value = UiState(error = message)
    }

    /**
     * Sends the form; the server's errors go to the register status (handler kind 6), a success
     * logs in with the same e-mail and password (handler kind 7).
     */
    fun register() {
        // confirmPassword is checked only by isFormValid and is not sent.
        val body = RegisterBody(email.value, password.value, termsAccepted.value, marketingAccepted.value)
        launchRequest(repository.register(body), loading, RegisterFieldHandler(this, 6), RegisterFieldHandler(this, 7))
    }

}
