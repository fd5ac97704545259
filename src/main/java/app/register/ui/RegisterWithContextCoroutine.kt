/*
 * Collects every value from the view model's channel into a ContextAction built on the given
 * context.
 */
package app.register.ui

import android.content.Context
import pl.mirilix.composable.ui.account.register.RegisterViewModel

class RegisterWithContextCoroutine(
    private val viewModel: RegisterViewModel,
    private val context: Context
) {
    suspend fun invoke() {
        viewModel.channel.collect(ContextAction(context))
    }
}
