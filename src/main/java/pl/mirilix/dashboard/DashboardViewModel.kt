package pl.mirilix.dashboard

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.viewmodel.launchRequest
import app.model.Account
import app.model.ContentType
import app.sync.ContentRepository
import uistate.UiState

class DashboardViewModel(
    private val repository: ContentRepository
) : ViewModel() {

    private val mutableState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val state: MutableState<UiState> = mutableState

    fun loadHome(patronStatus: Boolean, account: Account?) {
        // The home view depends on whether and how the user is signed in
        val path = when (account?.patronStatus) {
            null -> "api/content/v1/view/app-home-anonymous"
            ContentType.NO_PATRON -> "api/content/v1/view/app-home-user"
            // Patrons and supporters share the same home view.
            ContentType.ACTIVE_PATRON, ContentType.PRIVILEGED -> "api/content/v1/view/app-home"
        }
        // The chosen path is the cache key; the request itself follows the account.
        launchRequest<Any?>(repository.segments(path, account), mutableState)
    }
}
