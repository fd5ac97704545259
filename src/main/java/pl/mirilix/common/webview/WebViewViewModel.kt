package pl.mirilix.common.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.webview.RefreshTitleJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.settings.SettingsManager

/**
 * State of the in-app web view: whether its requests to the station's web host carry the bearer
 * header (the user is logged in) and the access token they carry. RefreshTitleJob reads both from
 * the settings when the view model is created.
 */
class WebViewViewModel(@JvmField val settingsManager: SettingsManager) : ViewModel() {

    /** True when logged in, so the web view sends the bearer header; null until read. */
    @JvmField
    val loadingState: MutableState<Boolean?> = mutableStateOf(null)

    /** The access token for the bearer header, null when logged out. */
    @JvmField
    val errorState: MutableState<String?> = mutableStateOf(null)

    init {
        refresh()
    }

    fun refresh() {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = RefreshTitleJob(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
