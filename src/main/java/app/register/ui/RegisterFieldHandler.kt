package app.register.ui

import app.model.ErrorResponseBody
import handlers.ResultHandler
import app.ui.components.joinItemNames
import app.viewmodel.launchRequest
import pl.mirilix.composable.ui.account.register.RegisterViewModel

// kind selects the field or callback this handler serves:
// 0-2 text fields, 3-4 checkboxes, 5-6 request errors, anything else sends the request.
class RegisterFieldHandler(
    private val viewModel: RegisterViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * p1 is cast to the type its kind expects, so a mismatched value throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { updateText(p1 as String) }
            1 -> { updateText(p1 as String) }
            2 -> { updateText(p1 as String) }
            3 -> { updateFlag(p1 as Boolean) }
            4 -> { updateFlag(p1 as Boolean) }
            // A null error body is skipped and the register status is left as it was.
            5, 6 -> { (p1 as ErrorResponseBody?)?.let { viewModel.setRegisterStatus(joinItemNames(it)) } }
            else -> {
                // Errors from this request go to a kind 5 handler, which writes them to the
                // register status; the token goes out on the view model's channel as the login's does.
                viewModel.launchRequest<Any?>(
                    viewModel.repository.login(mapOf("email" to viewModel.email.value, "password" to viewModel.password.value)),
                    viewModel.registerStatus,
                    RegisterFieldHandler(viewModel, 5),
                    ResultHandler(viewModel, 2)
                )
            }
        }
    }

    /**
     * kind 0 sets email, 1 the password, and any other kind the repeated password. Each change
     * re-checks whether submit is allowed.
     */
    fun updateText(text: String) {
        when (kind) {
            0 -> {
                viewModel.email.value = text
                viewModel.updateCanSubmit()
            }
            1 -> {
                viewModel.password.value = text
                viewModel.updateCanSubmit()
            }
            else -> {
                viewModel.confirmPassword.value = text
                viewModel.updateCanSubmit()
            }
        }
    }

    /**
     * kind 3 sets terms acceptance and any other kind sets newsletter.
     */
    fun updateFlag(flag: Boolean) {
        when (kind) {
            3 -> {
                viewModel.termsAccepted.value = flag
                viewModel.updateCanSubmit()
            }
            else -> {
                viewModel.marketingAccepted.value = flag
                viewModel.updateCanSubmit()
            }
        }
    }
}
