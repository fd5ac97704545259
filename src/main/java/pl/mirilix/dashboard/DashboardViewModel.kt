/*
 * Loads the home screen content into state, choosing the view path by the account's patron status.
 * loadHome builds a SafeExecute from a segments preference loader, a TypedResultCoroutine, the
 * chosen path as its key, and a loader that fetches segments for the account. It then runs that
 * SafeExecute through ContentFlow and launchRequest, and the result lands in state.
 */
package pl.mirilix.dashboard

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.api.ApiResponse
import app.errors.ErrorReporter
import app.viewmodel.launchRequest
import app.sync.SafeExecute
import app.sync.SegmentsPrefLoaderAlt
import app.sync.TypedResultCoroutine
import flow.ContentFlow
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
        val repo = repository
        // The home view depends on whether and how the user is signed in
        val path = when (account?.patronStatus) {
            // A null account reaches this branch through the safe call, as does an account whose
            // status is null.
            null -> "api/content/v1/view/app-home-anonymous"
            ContentType.NO_PATRON -> "api/content/v1/view/app-home-user"
            // With no else branch, adding a ContentType value stops this when from compiling until
            // the new value is given a path.
            ContentType.ACTIVE_PATRON, ContentType.PRIVILEGED -> "api/content/v1/view/app-home"
        }
        val viewLoader: suspend () -> Any? = { repo.api.fetchSegments(account) }
        val prefLoader = SegmentsPrefLoaderAlt(repo, null)
        val resultCoroutine = TypedResultCoroutine(repo, null, 7)
        val runner = SafeExecute(repo, true, prefLoader as suspend (String) -> ApiResponse<Any?>?, path, viewLoader, resultCoroutine as ErrorReporter, true)
        launchRequest<Any?>(ContentFlow(runner), mutableState)
    }
}
