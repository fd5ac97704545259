/*
 * Connects incoming deep link uris to a handler built from the account, navigation controller and
 * view models by storing it in MainViewModel.pendingUriHandler. Call invoke once navigation is
 * ready, and any uri already parked in pendingUri is delivered then.
 */
package app.account

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import androidx.compose.runtime.MultiActionLambda
import app.model.Account
import pl.mirilix.player.ui.DeepLinkViewModel
import pl.mirilix.player.viewmodels.MainViewModel

class DeepLinkHandler(
    private val mainViewModel: MainViewModel,
    private val appRepository: Account?,
    private val navController: NavController,
    private val deepLinkViewModel: DeepLinkViewModel,
    private val context: Context
) {
    operator fun invoke() {
        val handler: (Uri) -> Unit =
            MultiActionLambda(appRepository, navController, deepLinkViewModel, mainViewModel, context, 4) as (Uri) -> Unit

        mainViewModel.pendingUriHandler = handler
        // A uri that arrived before the handler was registered is delivered now
        mainViewModel.pendingUri?.let { uri ->
            mainViewModel.pendingUri = null
            // pendingUri is cleared before the handler runs, so a second invoke does not deliver
            // the same uri again.
            handler(uri)
        }
    }
}
