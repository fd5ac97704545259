/*
 * One callback type serves both field edits and error bodies. Kinds 0 and 1 store email or
 * password text, and any other kind scans an ErrorResponseBody. Each handled case ends by
 * recomputing canSubmit from isFormValid.
 */
package login.ui

import app.model.ErrorResponseBody
import pl.mirilix.composable.ui.account.login.LoginViewModel

class LoginInputLambda(
    private val kind: Int,
    private val viewModel: LoginViewModel,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0 || kind == 1) {
            onFieldChanged(value as String)
            return
        }

        // A null body or null errors list ends here. The first error with code 907, 909 or 1002
        // sets loading, clears both fields and stops the scan.
        val body = value as ErrorResponseBody?

        val errors = body?.errors ?: return
        for (error in errors) {
            when (error.code) {
                907, 909, 1002 -> {
                    viewModel.loading.value = true
                    viewModel.email.value = ""
                    viewModel.password.value = ""
                    viewModel.canSubmit.value = viewModel.isFormValid()
                    return
                }
            }
        }
    }

    private fun onFieldChanged(newValue: String) {
        if (kind == 0) {
            viewModel.email.value = newValue
        } else {
            viewModel.password.value = newValue
        }

        // Clearing a field to empty leaves loading unchanged; any non-empty edit sets it to false.
        if (newValue.isNotEmpty()) {
            viewModel.loading.value = false
        }
        viewModel.canSubmit.value = viewModel.isFormValid()
    }
}
