package u

import androidx.lifecycle.Lifecycle
import pl.mirilix.composable.ui.main.AccountViewModel

/**
 * Lifecycle callbacks handed to AboutScreenKt.OnEventEffect; kind 11 is the main screen's: each
 * time the app comes back to the front, the account is read again.
 */
class l0_2(
    private val kind: Int,
    private val accountViewModel: AccountViewModel
) : E6.p_2<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(owner: Any?, event: Any?) {
        if (event == Lifecycle.Event.ON_RESUME) {
            accountViewModel.checkLogin {}
        }
    }
}
