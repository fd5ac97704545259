package app.ui.dialog2

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

/** Back callback of [backHandler]: calls the latest onBack it is given. */
class BackHandler(private val onBack: State<() -> Unit>, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBack.value()
    }
}
